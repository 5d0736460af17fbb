/*
 * Adds device, app and build details to outgoing statistics records and attribution events,
 * drawing on the AppEnvironment given at construction. fillRecord reads the session PropertyStore
 * from the build info. For records that carry a basic or stats key, it builds or updates the
 * nested basic object. Other records instead receive the session entries at top level and, for a
 * src of 112, the signature MD5. addAttributes writes version, network, install-age and optional
 * A/B group fields between the event's begin and end calls.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsBasicInfoReporter extends EventCollector {

    AppEnvironment sdk;

    public StatsBasicInfoReporter(AppEnvironment sdk) {
        this.sdk = sdk;
    }

    /**
     * Copies session entries into the record's JSON through JsonPutIfAbsent, then adds sign_md5
     * when src equals 112 and no signature is present yet. A missing or non-numeric src makes
     * getInt throw; the exception is printed and no signature is added.
     */
    private void ensureSignature(StatRecord item, PropertyStore context) {
        JSONObject boundJson = item.getJson();
        if (boundJson == null) {
            boundJson = new JSONObject();
        }
        context.forEachEntry(new JsonPutIfAbsent(this, boundJson));
        try {
            if (boundJson.getInt("src") == 112 && !boundJson.has("sign_md5")) {
                String base64 = PermissionUtil.getSignatureMd5(sdk.getContext());
                boundJson.put("sign_md5", base64);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies one session value only when the key is absent, trying string, number, boolean and
     * date in that order. Dates are stored via JsonPutHelper.toMillis, and a key of any other type
     * is left out.
     */
    private void copyFieldIfAbsent(JSONObject cached, PropertyStore context, String name) {
        if (!cached.has(name)) {
            if (context.hasString(name)) {
                try {
                    cached.put(name, context.getString(name));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (context.hasNumber(name)) {
                try {
                    cached.put(name, context.getNumber(name));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (context.hasBoolean(name)) {
                try {
                    cached.put(name, context.getBoolean(name));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (context.hasDate(name)) {
                try {
                    cached.put(name, JsonPutHelper.toMillis(context.getDate(name)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts from the record's existing basic object, or a new one when basic is missing or not an
     * object, as for records that only had a stats key.
     */
    private void fillBasicSection(StatRecord item, PropertyStore context) {
        JSONObject boundJson = null;
        try {
            boundJson = item.getJson().getJSONObject("basic");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (boundJson == null) {
            boundJson = new JSONObject();
        }
        copyFieldIfAbsent(boundJson, context, "product_id");
        copyFieldIfAbsent(boundJson, context, "package_name");
        copyFieldIfAbsent(boundJson, context, "os");
        copyFieldIfAbsent(boundJson, context, "phone_model");
        copyFieldIfAbsent(boundJson, context, "os_version");
        copyFieldIfAbsent(boundJson, context, "imsi");
        copyFieldIfAbsent(boundJson, context, "imei");
        try {
            // Unlike copyFieldIfAbsent, these puts overwrite existing values; the session uuid is
            // written under the key android_id.
            Object field = context.getValue("uuid");
            if (field instanceof String) {
                boundJson.put("android_id", (String) field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object field = context.getValue("google_aid");
            if (field instanceof String) {
                boundJson.put("google_aid", (String) field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int field = context.getInt("is_upgrade_user", 0);
            // Stored as a boolean that is true only for the int 1; a missing value defaults to 0
            // and becomes false.
            boundJson.put("is_upgrade_user", field == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object field = context.getValue("channel");
            if (field instanceof String || field instanceof Number) {
                boundJson.put("channel", field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object field = context.getValue("media_source");
            if (field instanceof String || field instanceof Number) {
                boundJson.put("media_source", field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object field = context.getValue("campaign");
            if (field instanceof String || field instanceof Number) {
                boundJson.put("campaign", field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        copyFieldIfAbsent(boundJson, context, "os_language");
        copyFieldIfAbsent(boundJson, context, "country");
        copyFieldIfAbsent(boundJson, context, "dpi");
        // Screen size comes from the system display metrics rather than the session, and it
        // replaces any stored value.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        try {
            boundJson.put("screen_width", displayMetrics.widthPixels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            boundJson.put("screen_height", displayMetrics.heightPixels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Build configuration
        copyFieldIfAbsent(boundJson, context, "version_name");
        copyFieldIfAbsent(boundJson, context, "version_code");
        copyFieldIfAbsent(boundJson, context, "stats_sdk_version");
        try {
            // Writing basic back is needed because a newly created object is not yet attached to
            // the record.
            item.getJson().put("basic", boundJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fillRecord(StatRecord item, JSONObject sessionInfo) {
        PropertyStore context = sdk.getBuildInfo().getSession();
        // Without a session the record is left unchanged.
        if (context != null) {
            if (item.getJson().has("basic") || item.getJson().has("stats")) {
                fillBasicSection(item, context);
            } else {
                ensureSignature(item, context);
            }
        }
    }

    @Override
    public void addAttributes(AttributionEvent detail) {
        BuildInfo prefs = sdk.getBuildInfo();
        // All puts sit between begin and end on the event.
        detail.begin();
        detail.put("is_upgrade_user", Integer.valueOf(prefs.isUpgradeUser() ? 1 : 0));
        detail.put("version_name", prefs.getVersionName());
        detail.put("version_code", Integer.valueOf(prefs.getVersionCode()));
        detail.put("stats_sdk_version", "1.0.0" + "." + "1bcab89");
        detail.put("net", PermissionUtil.getNetworkType(sdk.getContext()));
        detail.put("install_days", Integer.valueOf(prefs.getInstallDays()));
        int abtest = sdk.getStorage().getAbTestGroup();
        // A value of -1 means no A/B group, and the key is then omitted.
        if (abtest != -1) {
            detail.put("abtest", Integer.valueOf(abtest));
        }
        detail.end();
    }

    @Override
    public boolean shouldCollect(int id, String tag) {
        // Accepts every id and tag.
        return true;
    }

    @Override
    public void addTimestamp(AttributionEvent detail) {
        // Stamps the event with the current time as a Date.
        detail.put("time_stamp", new Date());
    }
}
