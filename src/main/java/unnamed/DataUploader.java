package unnamed;

import android.content.Context;

import com.evronia.tikit.TikitText;
import com.calleto.android.DebugLog;
import com.calleto.android.DeviceInfo;
import com.calleto.android.PackageUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.FMJCoc;
import okhttp3.RnbByE;
import okhttp3.W71OPo;
import okhttp3.edPfNF;
import okhttp3.rbEy9Y;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUploader {
	public final static String CONST_ONE = TikitText.decode("");
	public final static String CONST_TWO = TikitText.decode("");
	public final static String CONST_THREE = TikitText.decode("");
	public final static String CONST_FOUR = TikitText.decode("");
	public final static String CONST_FIVE = TikitText.decode("");

	ArrayList uploadedIds = new ArrayList();
	int retryCount;
	boolean debug;
	private int appVersion;
	private rbEy9Y httpClient;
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
		appVersion = PackageUtils.getVersionCode(context);
		appContext = context;
		this.listener = listener;
		httpClient = new edPfNF()
				.TsCNwL(new UploadInterceptor(this))
				.TsCNwL(30, TimeUnit.SECONDS)
				.v0mfPQ(30, TimeUnit.SECONDS)
				.X7Jtfr(30, TimeUnit.SECONDS)
				.TsCNwL();
	}

	public void setDebug(boolean enabled) {
		this.debug = enabled;
	}

	/**
	 * 
	 * @param ids
	 *            要上传的id，已上传过的会被跳过
	 * @param datas
	 *            请求地址
	 * @param forceUpload
	 *            传给上传回调的标志
	 */
	public void uploadIds(final int[] ids, String datas, final boolean forceUpload) {
		final ArrayList uploadIds = new ArrayList();
		FMJCoc requestBuilder = new FMJCoc();
		requestBuilder.TsCNwL(datas)
				.X7Jtfr(TikitText.decode(""), TikitText.decode(""));
		try {
			JSONObject obj = new JSONObject();
			JSONArray array = new JSONArray();
			for (int id : ids) {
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
			if (array.length() == 0) {
				return;
			}
			obj.put(TikitText.decode(""), array);
			obj.put(TikitText.decode(""),
					DeviceInfo.build(appContext, appVersion, "",
							SdkInfo.getAppId(),
							SdkInfo.getChannel(),
							SdkInfo.getSubChannel(),
							SdkInfo.getSdkVersion()));
			String stringData = obj.toString();
			if (DebugLog.isEnabled()) {
				DebugLog.d(TikitText.decode(""), TikitText.decode(""), stringData);
				DebugLog.d(TikitText.decode(""), TikitText.decode(""), datas);
			}

			try {
				// 加密
				stringData = Encryptor.encrypt(stringData, TikitText.decode(""));
			} catch (Exception e) {
				e.printStackTrace();
			}

			W71OPo headers = DeviceInfo.buildHeaders(stringData, true);

			if (DebugLog.isEnabled()) {
				DebugLog.d(TikitText.decode(""), TikitText.decode(""), headers.toString());
				DebugLog.d(TikitText.decode(""), TikitText.decode(""), stringData);
			}
			RnbByE body = DeviceInfo.buildBody(stringData);
			// 上传（异步）
			httpClient.TsCNwL(requestBuilder.TsCNwL(headers).TsCNwL(body).TsCNwL())
					.TsCNwL(new Loadable(this, uploadIds, ids, forceUpload));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
