package defpackage;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import com.airbnb.lottie.AdSdkContext;
import com.airbnb.lottie.AdSession;
import com.airbnb.lottie.DailyAdCount;
import com.airbnb.lottie.ForegroundActivityTracker;
import com.airbnb.lottie.ScreenStateReceiver;
import com.airbnb.lottie.model.RewardScene;
import com.airbnb.lottie.model.d;
import com.airbnb.lottie.model.e;
import com.airbnb.lottie.model.g;
import com.core.StringDecoder;
import com.mopub.common.SVAVBZQt;
import com.calleto.android.ConfigReader;
import com.calleto.android.DebugLog;
import com.calleto.android.PrefsHelper;

import org.json.JSONObject;

import unnamed.EventQueue;

public class SdkInitializer {
    private static Context appContext;
    public static void initialize(Context sdkContext, Application application) {
        appContext = sdkContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(com.bumptech.glide.load.engine.bitmap_recycle.AdSource.TAG, StringDecoder.decode(""));
            }
            EventQueue.getInstance().newEvent(StringDecoder.decode("")).send();
            return;
        }
        AdSdkContext.getInstance().init(sdkContext);
        ForegroundActivityTracker.getInstance().start(application);
        ScreenStateReceiver.getInstance().register(sdkContext);

        DailyAdCount.refresh();
        AdSession.start();

        JSONObject config = ConfigReader.read(sdkContext);

        int iv1 = readInt(config, StringDecoder.decode(""));
        Class c1a = readClass(config, StringDecoder.decode(""), StringDecoder.decode(""));
        Class c1b = readClass(config, StringDecoder.decode(""), StringDecoder.decode(""));
        boolean flag1 = readBoolean(config, StringDecoder.decode(""));
        com.airbnb.lottie.model.PlainScene.getInstance().setUp(iv1, c1a, c1b, flag1);

        int iv2 = readInt(config, StringDecoder.decode(""));
        Class c2a = readClass(config, StringDecoder.decode(""), StringDecoder.decode(""));
        Class c2b = readClass(config, StringDecoder.decode(""), StringDecoder.decode(""));
        boolean flag2 = readBoolean(config, StringDecoder.decode(""));
        e.getInstance().setUp(iv2, c2a, c2b, flag2);

        int iv3 = readInt(config, StringDecoder.decode(""));
        Class c3a = readClass(config, StringDecoder.decode(""), StringDecoder.decode(""));
        Class c3b = readClass(config, StringDecoder.decode(""), StringDecoder.decode(""));
        boolean flag3 = readBoolean(config, StringDecoder.decode(""));

        d.getInstance().setUp(iv3, c3a, c3b, flag3);

        int iv4 = readInt(config, StringDecoder.decode(""));
        Class c4a = readClass(config, StringDecoder.decode(""), StringDecoder.decode(""));
        Class c4b = readClass(config, StringDecoder.decode(""), StringDecoder.decode(""));
        boolean flag4 = readBoolean(config, StringDecoder.decode(""));

        com.airbnb.lottie.model.f.getInstance().setUp(iv4, c4a, c4b, flag4);

        int iv5 = readInt(config, StringDecoder.decode(""));
        Class c5a = readClass(config, StringDecoder.decode(""), StringDecoder.decode(""));
        Class c5b = readClass(config, StringDecoder.decode(""), StringDecoder.decode(""));
        boolean flag5 = readBoolean(config, StringDecoder.decode(""));

        RewardScene.getInstance().setUp(iv5, c5a, c5b, flag5);

        int iv6 = readInt(config, StringDecoder.decode(""));
        com.airbnb.lottie.model.c.getInstance().setUp(iv6, c5a, c5b, flag5);

        int iv7 = readInt(config, StringDecoder.decode(""));

        g.getInstance().setUp(iv7, c5a, c5b, flag5);

        SVAVBZQt.a(sdkContext);

    }
    public static boolean checkFlag() {
        boolean flag = PrefsHelper.getInstance(appContext.getApplicationContext()).getBoolean(StringDecoder.decode(""), false);
        if (!flag) {
            DebugLog.print(StringDecoder.decode(""), StringDecoder.decode("") + flag);
        }
        return flag;
    }
    public static boolean showAds(FragmentActivity activity, boolean showReward) {
        return com.mopub.mobileads.AdSceneLauncher.startScene(activity, showReward);
    }
    public static void shutdown() {
        ForegroundActivityTracker.getInstance().stop();
    }
    private static int readInt(JSONObject jsonObject, String key) {
        JSONObject json = jsonObject.optJSONObject(StringDecoder.decode(""));
        if (null == json) {
            return -1;
        }
        return json.optInt(key.trim(), -1);
    }
    private static boolean readBoolean(JSONObject jsonObject, String key) {
        JSONObject json = jsonObject.optJSONObject(StringDecoder.decode(""));
        if (null != json) {
            JSONObject adJson = json.optJSONObject(key);
            if (null != adJson) {
                return adJson.optBoolean(StringDecoder.decode(""));
            }
        }
        return false;
    }
    private static Class<?> readClass(JSONObject jsonObject, String adType, String channel) {
        JSONObject json = jsonObject.optJSONObject(StringDecoder.decode(""));
        if (null != json) {
            JSONObject adJson = json.optJSONObject(adType);
            if (null != adJson) {
                String className = adJson.optString(channel);
                try {
                    return Class.forName(className);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }
}
