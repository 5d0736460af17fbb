/*
 * Uploads batches of integer ids to a given URL at most once per instance. Ids already sent are
 * skipped, and the rest go into a JSON body with device and campaign info. That body is encrypted,
 * signed into headers and posted asynchronously through an OkHttp client, and both its interceptor
 * and its callback receive this uploader.
 */
package unnamed;

import android.content.Context;

import com.evronia.tikit.TikitText;
import com.calleto.android.DebugLog;
import com.calleto.android.DeviceInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import work.module.utls.VersionUtils;

public class DataUploader {
	public final static String CONST_ONE = TikitText.decode("");
	public final static String CONST_TWO = TikitText.decode("");
	public final static String CONST_THREE = TikitText.decode("");
	public final static String CONST_FOUR = TikitText.decode("");
	public final static String CONST_FIVE = TikitText.decode("");

	/**
	 * Ids are stored as strings, so the contains check must use the same id + "" form. Entries are
	 * added before the request is sent and are not removed here.
	 */
	ArrayList uploadedIds = new ArrayList();
	int retryCount;
	boolean debug;
	private int appVersion;
	private OkHttpClient httpClient;
	private Context appContext;
	UploadListener listener;

	/**
	 * 
	 * @param context
	 *            application's context
	 * @param listener
	 *            callback
	 */
	public DataUploader(Context context, UploadListener listener) {
		appVersion = VersionUtils.getVersionCode(context);
		appContext = context;
		this.listener = listener;
		// Connect, write and read timeouts are 30 seconds each, and the interceptor is handed this
		// uploader so it can reach its state.
		httpClient = new OkHttpClient.Builder()
				.addInterceptor(new UploadInterceptor(this))
				.connectTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.build();
	}

	public void setDebug(boolean enabled) {
		this.debug = enabled;
	}

	/**
	 * 
	 * @param ids
	 *            要上传的id，已上传过的会被跳过
	 * @param url
	 *            请求地址
	 * @param forceUpload
	 *            传给上传回调的标志
	 */
	public void uploadIds(final int[] ids, String url, final boolean forceUpload) {
		final ArrayList uploadIds = new ArrayList();
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url)
				.addHeader(TikitText.decode(""), TikitText.decode(""));
		try {
			JSONObject obj = new JSONObject();
			JSONArray array = new JSONArray();
			for (int id : ids) {
				// Example: with uploadedIds holding "5", ids {5, 7} sends only 7 and records "7".
				if (uploadedIds.contains(id + "")) {
					if (DebugLog.isEnabled()) {
						DebugLog.d(TikitText.decode(""), TikitText.decode("") + id + TikitText.decode(""));
					}
				} else {
					uploadedIds.add(id + "");
					uploadIds.add(id);
					array.put(id);
				}
			}
			// If every id was already sent, no request is made and no callback fires.
			if (array.length() == 0) {
				return;
			}
			obj.put(TikitText.decode(""), array);
			obj.put(TikitText.decode(""),
					DeviceInfo.buildAdInfo(appContext, appVersion, "",
							AdParams.getMediaSource(),
							AdParams.getCampaign(),
							AdParams.getAdSet(),
							AdParams.getAdGroup()));
			String stringData = obj.toString();
			if (DebugLog.isEnabled()) {
				DebugLog.d(TikitText.decode(""), TikitText.decode(""), stringData);
				DebugLog.d(TikitText.decode(""), TikitText.decode(""), url);
			}

			// If encryption throws, the plain JSON is still signed and posted.
			try {
				// 加密
				stringData = Encryptor.encrypt(stringData, TikitText.decode(""));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Headers are built from the final body, encrypted or not, so the signature covers
			// exactly what is sent.
			Headers headers = DeviceInfo.buildSignedHeaders(stringData, true);

			if (DebugLog.isEnabled()) {
				DebugLog.d(TikitText.decode(""), TikitText.decode(""), headers.toString());
				DebugLog.d(TikitText.decode(""), TikitText.decode(""), stringData);
			}
			// The callback gets the newly sent ids, the full original array and the forceUpload
			// flag.
			RequestBody body = RequestBody.create(null, stringData);
			// 上传（异步）
			httpClient.newCall(requestBuilder.headers(headers).post(body).build())
					.enqueue(new UploadCallback(this, uploadIds, ids, forceUpload));

		} catch (JSONException e) {
			// On a JSON error nothing is sent, and ids already added to uploadedIds stay there.
			e.printStackTrace();
		}
	}

}
