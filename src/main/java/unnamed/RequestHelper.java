/*
 * Sends an ad configuration request for one ad position. It checks the network, builds a JSON body
 * from the position plus device and campaign details, encrypts that body and signs it into
 * headers. It then queues the request asynchronously with OkHttp, and an AdResponseCallback bound
 * to the listener handles the reply. A missing network is reported to the listener directly;
 * anything after enqueue reaches it through the callback.
 */
package unnamed;

import android.content.Context;

import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdConfig;
import com.calleto.android.ProductInfo;
import com.calleto.android.DebugLog;
import com.calleto.android.DeviceInfo;
import com.calleto.android.NetworkTypes;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHelper {

    public static void send(Context context,
                            AdConfig config,
                            DataLoadListener listener) {
        // With no network the listener gets NO_NETWORK at once and no request is built.
        if (!NetworkTypes.isNetworkAvailable(context)) {
            listener.onLoadFailed(StringDecoder.decode("") + config.getPosition(), LoadRequest.NO_NETWORK);
            return;
        }

        JSONObject json = new JSONObject();
        // A JSONException is only printed, so the request still goes out with whatever fields were
        // put before the failure.
        try {
            json.put(StringDecoder.decode(""), config.getPosition());
            //构建参数
            json.put(StringDecoder.decode(""), DeviceInfo.buildAdInfo(context,
                    ProductInfo.getProductId(context), "",
                    AdParams.getMediaSource(),
                    AdParams.getCampaign(),
                    AdParams.getAdSet(),
                    AdParams.getAdGroup()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The plain body is logged only when debug logging is on.
        String body = json.toString();
        if (DebugLog.isEnabled()) {
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""), body);
        }

        String converted = body;
        // If encryption throws, converted keeps the plain JSON body, and that body is then signed
        // and sent as is.
        try {
            converted = Encryptor.encrypt(converted, StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The signed headers are computed over the encrypted text, so they must be built after
        // encryption.
        okhttp3.Headers signedHeaders = DeviceInfo.buildSignedHeaders(converted, true);
        if (DebugLog.isEnabled()) {
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""), signedHeaders.toString());
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""), converted);
        }
        okhttp3.Headers headers = DeviceInfo.buildHeaders(converted);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // The config's debug flag chooses which URL the request goes to.
        builder.url(StringDecoder.decode(config.isDebug()
                ? "" : ""))
                .addHeader(StringDecoder.decode(""), StringDecoder.decode("")).headers(signedHeaders);

        // The unencrypted JSON object goes to the callback together with the listener and config.
        execute(builder, headers, new AdResponseCallback(listener, config, json));
    }

    //执行请求的方法
    private static void execute(okhttp3.Request.Builder builder, okhttp3.Headers headers, okhttp3.Callback callback) {
        okhttp3.Request request = builder.headers(headers).build();
        // A new OkHttpClient is built for each request. enqueue returns at once, and the callback
        // runs later off the calling thread.
        okhttp3.OkHttpClient.Builder client = new okhttp3.OkHttpClient.Builder();
        client.build().newCall(request).enqueue(callback);
    }

}
