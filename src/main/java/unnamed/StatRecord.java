/*
 * Built from a priority and a JSON object; the row id and retry count are filled in later, for
 * example when TaskDatabase reads rows back.
 */
package unnamed;

import com.talrabex.watcher.event.Priority2;

import org.json.JSONObject;

/**
 * One stored event waiting for upload: its priority, its JSON, the database row id and
 * how many uploads of it have failed.
 */
public class StatRecord {
    private Priority2 type;
    private JSONObject json;
    /**
     * Stays -1 until a stored row id is set; TaskStore.insert also uses -1 to mean storing failed.
     */
    private long rowId = -1;
    private int retryCount;

    public StatRecord(Priority2 type, JSONObject json) {
        this.type = type;
        this.json = json;
    }

    public Priority2 getType() {
        return type;
    }

    public JSONObject getJson() {
        return json;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
