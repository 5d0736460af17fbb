/*
 * OkHttp callback for the ad config request. A transport failure, a status outside 2xx and
 * unparsable JSON each become onLoadFailed, keyed by the config's position as a string. A
 * successful body is parsed into a LoadResponse for onLoad.
 */
package unnamed;

import com.dalralor.ness.data.AdConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the answer to RequestHelper's ad config request to its listener: the server's JSON, or
 * why there is none.
 */
class AdResponseCallback implements Callback {
    final DataLoadListener listener;
    final AdConfig config;
    final JSONObject request;

    AdResponseCallback(DataLoadListener listener, AdConfig config, JSONObject request) {
        this.listener = listener;
        this.config = config;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Any IOException raised before a response arrives is reported as NO_NETWORK.
        listener.onLoadFailed(String.valueOf(config.getPosition()), LoadRequest.NO_NETWORK);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                listener.onLoadFailed(String.valueOf(config.getPosition()),
                        new LoadRequest(response.code(), response.message()));
                return;
            }
            listener.onLoad(config, new LoadResponse(new JSONObject(response.body().string())));
        } catch (JSONException e) {
            // Malformed JSON is reported with the HTTP code and the parser's message.
            listener.onLoadFailed(String.valueOf(config.getPosition()), new LoadRequest(response.code(), e.getMessage()));
        } finally {
            // The response is closed on every path, including the early return and a thrown
            // exception.
            response.close();
        }
    }
}
