package unnamed;

import android.text.TextUtils;

import com.calleto.android.DebugLog;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.F5WJUH;
import okhttp3.FMJCoc;
import okhttp3.I9nwA;
import okhttp3.RnbByE;
import okhttp3.ZZ3rF;
import okhttp3.edPfNF;
import okhttp3.rbEy9Y;

import org.json.JSONArray;

public class EventUploader implements F5WJUH {

    private static String signSecret = "SIGN_SECRET_PLACEHOLDER";

    private List<StatRecord> pendingItems;
    private UploadResultListener listener;

    public EventUploader(UploadResultListener listener) {
        this.listener = listener;
    }

    private void sendRequest(RnbByE body, String signature, long timestamp) {
        edPfNF clientBuilder = new edPfNF().TsCNwL(30, TimeUnit.SECONDS).X7Jtfr(30, TimeUnit.SECONDS).TsCNwL(true);
        clientBuilder.TsCNwL(new GzipRequestInterceptor());
        rbEy9Y okHttpClient = clientBuilder.TsCNwL();
        FMJCoc builder = new FMJCoc();
        String url = EventQueue.getInstance().getConfig().getServerConfig().getUploadUrl();
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFailure(pendingItems, "url为空，无法执行");
            }
            return;
        }
        builder.TsCNwL(url + "?timestamp=" + timestamp + "&encode=gzip" + "&sign=" + signature).X7Jtfr("Content-Type", "application/octet-stream");
        okHttpClient.TsCNwL(builder.TsCNwL(body).TsCNwL()).TsCNwL(this);
    }

    private JSONArray buildJsonArray(List<StatRecord> items) {
        DebugLog.i(EventQueue.TAG, "[网络操作:整理和完善数据]");
        EventRouter router = EventQueue.getInstance().getConfig().getEventRouter();
        JSONArray jsonArray = new JSONArray();
        for (StatRecord item : items) {
            if (item != null) {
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
        String signature = Md5Hex.md5Hex((signSecret + data + signSecret + timestamp + signSecret).getBytes());
        DebugLog.i(EventQueue.TAG, "[网络操作:", data, "]");
        RnbByE body = RnbByE.TsCNwL(null, data.getBytes());
        sendRequest(body, signature, timestamp);
    }

    @Override
    public void TsCNwL(ZZ3rF call, IOException e) {
        if (DebugLog.isEnabled()) {
            DebugLog.i(EventQueue.TAG, "onFailure():" + e);
        }
        if (listener != null) {
            listener.onFailure(pendingItems, e.getMessage());
        }
        pendingItems = null;
    }

    @Override
    public void TsCNwL(ZZ3rF call, I9nwA response) {
        if (DebugLog.isEnabled()) {
            DebugLog.i(EventQueue.TAG, "onResponse():" + response.X7Jtfr());
        }
        if (listener != null) {
            if (response.v0mfPQ()) {
                listener.onSuccess(pendingItems);
            } else {
                listener.onFailure(pendingItems, "onResponse:code=" + response.X7Jtfr());
            }
        }
        pendingItems = null;
    }
}
