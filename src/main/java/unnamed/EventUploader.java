/*
 * Sends a list of stat records as one POST to the queue's upload URL and reports the outcome to a
 * listener. upload passes each record through the event router, serializes the list and signs it
 * with an MD5 over secret, data and timestamp. The signature and timestamp travel as query
 * parameters. The same instance is the OkHttp callback, so the records in flight sit in one field
 * that either outcome clears.
 */
package unnamed;

import android.text.TextUtils;

import com.calleto.android.DebugLog;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;

public class EventUploader implements Callback {

    private static String signSecret = "SIGN_SECRET_PLACEHOLDER";

    /**
     * Set by upload and cleared by either callback, so one instance tracks one batch at a time.
     */
    private List<StatRecord> pendingItems;
    private UploadResultListener listener;

    public EventUploader(UploadResultListener listener) {
        this.listener = listener;
    }

    private void sendRequest(RequestBody body, String signature, long timestamp) {
        // A new client is built for each request. retryOnConnectionFailure lets OkHttp retry
        // connection-level failures.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true);
        clientBuilder.addInterceptor(new GzipRequestInterceptor());
        OkHttpClient okHttpClient = clientBuilder.build();
        Request.Builder builder = new Request.Builder();
        String url = EventQueue.getInstance().getUploadUrl();
        // An empty URL fails the batch at once, without any network call.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFailure(pendingItems, "url为空，无法执行");
            }
            return;
        }
        // The query carries the timestamp, encode=gzip and the signature, and the body is posted
        // as raw octet-stream bytes.
        builder.url(url + "?timestamp=" + timestamp + "&encode=gzip" + "&sign=" + signature).addHeader("Content-Type", "application/octet-stream");
        okHttpClient.newCall(builder.post(body).build()).enqueue(this);
    }

    private JSONArray buildJsonArray(List<StatRecord> items) {
        DebugLog.i(EventQueue.TAG, "[网络操作:整理和完善数据]");
        EventRouter router = EventQueue.getInstance().getEnvironment().getEventRouter();
        JSONArray jsonArray = new JSONArray();
        for (StatRecord item : items) {
            if (item != null) {
                // Null items are skipped, and the router handles each record before its JSON is
                // taken.
                router.dispatchJson(item);
                jsonArray.put(item.getJson());
            }
        }
        return jsonArray;
    }

    public void upload(final List<StatRecord> items) {
        pendingItems = items;
        DebugLog.i(EventQueue.TAG, "[网络操作:" + items.size() + "条]");
        String data = buildJsonArray(items).toString();
        long timestamp = System.currentTimeMillis();
        // MD5 over the data and timestamp, each wrapped by the secret
        String signature = Md5Util.md5((signSecret + data + signSecret + timestamp + signSecret).getBytes());
        DebugLog.i(EventQueue.TAG, "[网络操作:", data, "]");
        // The body is the plain JSON, not the signature. getBytes uses the platform default
        // charset, which is UTF-8 on Android.
        RequestBody body = RequestBody.create(null, data.getBytes());
        sendRequest(body, signature, timestamp);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (DebugLog.isEnabled()) {
            DebugLog.i(EventQueue.TAG, "onFailure():" + e);
        }
        if (listener != null) {
            listener.onFailure(pendingItems, e.getMessage());
        }
        pendingItems = null;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (DebugLog.isEnabled()) {
            DebugLog.i(EventQueue.TAG, "onResponse():" + response.code());
        }
        if (listener != null) {
            // Any non-2xx status is reported as a failure, with the code in the message.
            if (response.isSuccessful()) {
                listener.onSuccess(pendingItems);
            } else {
                listener.onFailure(pendingItems, "onResponse:code=" + response.code());
            }
        }
        pendingItems = null;
        // Closing releases the connection, since the body is never read.
        response.close();
    }
}
