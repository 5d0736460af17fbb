package unnamed;

import android.app.Application;
import android.content.Context;

import com.coby.wheel.StringDecoder;

public class AnalyticsManager {
    public static final String CONFIG_KEY_1 = StringDecoder.decode("");
    private static final String CONFIG_KEY_2 = StringDecoder.decode("");
    private static AnalyticsManager instance = new AnalyticsManager();
    AnalyticsListener listener;
    private com.appsflyer.PgARr0 sdk;
    Context appContext;

    private AnalyticsManager() {
        initSdk();
    }

    private void initSdk() {
        this.sdk = new ConversionListener(this);
    }

    public static void init(Application application, Context context) {
        instance.appContext = context.getApplicationContext();
        com.appsflyer.hDtKjb.v0mfPQ().TsCNwL(CONFIG_KEY_2, instance.sdk, instance.appContext);
        com.appsflyer.hDtKjb.v0mfPQ().TsCNwL(application, CONFIG_KEY_2);
        com.appsflyer.hDtKjb.v0mfPQ().TsCNwL(false);
    }

    public static void setListener(AnalyticsListener listener) {
        instance.listener = listener;
    }
}
