/*
 * Holds one instance, created when the class loads, that owns a conversion listener and the
 * application context. The static init stores the context, then passes the decoded DEV_KEY, that
 * listener, the context and the Application into three calls on com.appsflyer.hDtKjb.v0mfPQ().
 * setListener stores a caller's AnalyticsListener on the same instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.coby.wheel.StringDecoder;

public class AnalyticsManager {
    public static final String CONFIG_KEY_1 = StringDecoder.decode("");
    private static final String DEV_KEY = StringDecoder.decode("");
    /**
     * Created eagerly, so the constructor has already built conversionListener before init hands
     * it on.
     */
    private static AnalyticsManager instance = new AnalyticsManager();
    AnalyticsListener listener;
    private com.appsflyer.PgARr0 conversionListener;
    Context appContext;

    private AnalyticsManager() {
        createConversionListener();
    }

    private void createConversionListener() {
        this.conversionListener = new ConversionListener(this);
    }

    public static void init(Application application, Context context) {
        instance.appContext = context.getApplicationContext();
        com.appsflyer.hDtKjb.v0mfPQ().TsCNwL(DEV_KEY, instance.conversionListener, instance.appContext);
        com.appsflyer.hDtKjb.v0mfPQ().TsCNwL(application, DEV_KEY);
        com.appsflyer.hDtKjb.v0mfPQ().TsCNwL(false);
    }

    public static void setListener(AnalyticsListener listener) {
        instance.listener = listener;
    }
}
