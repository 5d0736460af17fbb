/*
 * Process-wide singleton over a version-1 SQLite file. insert writes a record's priority name,
 * JSON text and retry count. query reads the oldest rows back into StatRecords with their row ids.
 * updateRetryCount and delete address rows only by _id, so the row id a StatRecord carries is what
 * links it back to its row.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrabex.watcher.event.Priority2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the waiting events: one row per StatRecord (priority, JSON, retry count).
 */
public class TaskDatabase extends TaskStore {

    private static TaskDatabase instance;

    private final SQLiteOpenHelper helper;

    private TaskDatabase(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the first
        // caller's context.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "stat_tasks.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE tasks (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "priority TEXT, json TEXT, retry INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so two threads cannot build two helpers; the context matters only on the first
     * call.
     */
    public static synchronized TaskDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new TaskDatabase(context);
        }
        return instance;
    }

    @Override
    public long insert(StatRecord record) {
        ContentValues values = new ContentValues();
        // Stored as the enum's name so query can rebuild it with Priority2.valueOf.
        values.put("priority", record.getType().name());
        values.put("json", record.getJson().toString());
        values.put("retry", record.getRetryCount());
        return helper.getWritableDatabase().insert("tasks", null, values);
    }

    @Override
    public boolean updateRetryCount(long id, int retryCount) {
        ContentValues values = new ContentValues();
        values.put("retry", retryCount);
        // True only when a row with that id existed and was changed; an unknown id gives false.
        return helper.getWritableDatabase().update("tasks", values, "_id = ?",
                new String[]{String.valueOf(id)}) > 0;
    }

    @Override
    public void delete(long id) {
        helper.getWritableDatabase().delete("tasks", "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The oldest records first, at most limit of them.
     */
    public List<StatRecord> query(int limit) {
        List<StatRecord> records = new ArrayList<>();
        // Ordered by _id ascending, which with AUTOINCREMENT is insertion order; the limit is
        // passed as a string.
        Cursor cursor = helper.getReadableDatabase().query("tasks", null, null, null, null, null,
                "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // A row whose priority name matches no Priority2 constant, or whose JSON fails to
                // parse, is skipped with a stack trace but stays in the table.
                try {
                    StatRecord record = new StatRecord(
                            Priority2.valueOf(cursor.getString(cursor.getColumnIndex("priority"))),
                            new JSONObject(cursor.getString(cursor.getColumnIndex("json"))));
                    record.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
                    record.setRetryCount(cursor.getInt(cursor.getColumnIndex("retry")));
                    records.add(record);
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
