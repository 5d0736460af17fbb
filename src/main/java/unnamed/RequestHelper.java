package unnamed;

import android.content.Context;

import com.app.ness.StringDecoder;
import unnamed.LoadRequest;
import com.dalralor.ness.data.AdConfig2;
import com.calleto.android.AppInfo;
import com.calleto.android.DebugLog;
import com.calleto.android.DeviceInfo;
import com.calleto.android.NetworkTypes;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHelper {

    public static void send(Context context,
                            AdConfig2 config,
                            DataLoadListener listener) {
        if (!NetworkTypes.isNetworkAvailable(context)) {
            listener.onFailed(StringDecoder.decode("") + config.getPosition(), LoadRequest.NO_NETWORK);
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), config.getPosition());
            //构建参数
            json.put(StringDecoder.decode(""), DeviceInfo.buildAdInfo(context,
                    AppInfo.of(context), "",
                    AdParams.getFirst(),
                    AdParams.getSecond(),
                    AdParams.getThird(),
                    AdParams.getFourth()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = json.toString();
        if (DebugLog.isEnabled()) {
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""), body);
        }

        String converted = body;
        try {
            converted = PayloadEncoder.encode(converted, StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        okhttp3.W71OPo signedHeaders = DeviceInfo.buildSignedHeaders(converted, true);
        if (DebugLog.isEnabled()) {
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""), signedHeaders.toString());
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""), converted);
        }
        okhttp3.RnbByE headers = DeviceInfo.buildHeaders(converted);
        okhttp3.FMJCoc builder = new okhttp3.FMJCoc();
        builder.TsCNwL(StringDecoder.decode(config.isDebug()
                ? "" : ""))
                .X7Jtfr(StringDecoder.decode(""), StringDecoder.decode("")).TsCNwL(signedHeaders);

        execute(builder, headers, new AdResponseCallback(listener, config, json));
    }

    //执行请求的方法
    private static void execute(okhttp3.FMJCoc builder, okhttp3.RnbByE headers, okhttp3.F5WJUH callback) {
        okhttp3.aIYxSr request = builder.TsCNwL(headers).TsCNwL();
        okhttp3.edPfNF client = new okhttp3.edPfNF();
        client.TsCNwL().TsCNwL(request).TsCNwL(callback);
    }

}
