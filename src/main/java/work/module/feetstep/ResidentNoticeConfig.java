/*
 * Holds the resident-notification switch parsed from JSON. It is 1 both before parsing and when
 * the notice_resident key is missing.
 */
package work.module.feetstep;

import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * 常驻通知栏开关配置
 */

public final class ResidentNoticeConfig implements JsonParsable {
    public static final ConfigCompanion DEFAULT = new ConfigCompanion(null);

    private JSONObject config;
    private int residentNotice = 1;

    public final int getResidentNotice() {
        return residentNotice;
    }

    @Override
    public void parseJSON(JSONObject json) {
        // Null or empty JSON leaves both the stored object and the switch value as they were.
        if (json != null && json.length() > 0) {
            config = json;
            residentNotice = json.optInt("notice_resident", 1);
        }
    }

    
}
