/*
 * Stores server-supplied A/B configs in private preferences under the id's decimal string, next to
 * a comma-separated list of every id requested, kept under requested_ids. dispatch() appends a new
 * id and sends an asynchronous GET for it, and refresh() sends one GET for the whole list. The
 * answer arrives on the HTTP client's callback thread and goes to store(). getConfig() only parses
 * what is stored and never touches the network.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calleto.android.DebugLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import daily.fitness.body.exercise.R;
import work.module.base.BaseMainApp;

/**
 * A/B test configs by id. Each config is a JSON object kept in the "abtest_config" preferences
 * and read into the caller's class with Gson; null until the config server (the abtest_config_url
 * setting) has answered for that id. Ids asked for are remembered and asked again on refresh().
 */
public class ABTestManager {
    private static final String TAG = "ABTestManager";
    private static final String KEY_IDS = "requested_ids";

    public static final ABTestManager instance = new ABTestManager();

    /** ConfigUpdateListeners, told after each scheduled refresh (NotifyTask). */
    final List<Object> listeners = new CopyOnWriteArrayList<>();

    private final Gson gson = new Gson();
    private OkHttpClient client;

    public static ABTestManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseMainApp.getAppContext().getSharedPreferences("abtest_config", Context.MODE_PRIVATE);
    }

    /**
     * Gives null both when nothing is stored for the id and when the stored JSON does not fit
     * type.
     */
    public <T> T getConfig(int id, Class<T> type) {
        String json = prefs().getString(String.valueOf(id), null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> T getBean(int id, Class<T> type) {
        return getConfig(id, type);
    }

    public <T> T get(int id, Class<T> type) {
        return getConfig(id, type);
    }

    /**
     * Asks the server for this id's config now and on every refresh.
     */
    public void dispatch(int id) {
        String ids = prefs().getString(KEY_IDS, "");
        // Commas on both sides make the match whole-id: with stored "12,3", asking for 2 tests
        // ",12,3," for ",2,", finds nothing, and stores "12,3,2".
        if (!("," + ids + ",").contains("," + id + ",")) {
            ids = TextUtils.isEmpty(ids) ? String.valueOf(id) : ids + "," + id;
            prefs().edit().putString(KEY_IDS, ids).apply();
        }
        // Sent even when the id was already listed.
        request(String.valueOf(id));
    }

    /**
     * A caller found no config for the id: it is asked for.
     */
    public void reportMissing(int id) {
        dispatch(id);
    }

    /**
     * Asks again for every id asked for so far.
     */
    public void refresh() {
        String ids = prefs().getString(KEY_IDS, "");
        if (!TextUtils.isEmpty(ids)) {
            request(ids);
        }
    }

    /**
     * synchronized guards only the lazy creation of the shared client; the enqueued call finishes
     * later, outside the lock.
     */
    private synchronized void request(String ids) {
        if (client == null) {
            client = new OkHttpClient();
        }
        String url = BaseMainApp.getAppContext().getString(R.string.abtest_config_url) + "?ids=" + ids;
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLog.log(TAG, "request failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // Only successful answers are stored; a body that is not a JSON object is
                        // printed and dropped, and earlier configs stay in place.
                        store(new JSONObject(response.body().string()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the response on every path, including a failed
                    // status and bad JSON.
                    response.close();
                }
            }
        });
    }

    /**
     * The answer maps each id to its config object.
     */
    private void store(JSONObject configs) {
        SharedPreferences.Editor editor = prefs().edit();
        Iterator<String> keys = configs.keys();
        while (keys.hasNext()) {
            String id = keys.next();
            // Members that are not JSON objects are skipped, and ids missing from the answer keep
            // their earlier config.
            JSONObject config = configs.optJSONObject(id);
            if (config != null) {
                editor.putString(id, config.toString());
            }
        }
        editor.apply();
    }
}
