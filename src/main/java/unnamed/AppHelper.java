/*
 * Keeps one process-wide holder of the application context, created by the first getInstance call.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the application context for sharing.
 */

public final class AppHelper {

    private static AppHelper instance;
    public Context context;

    private AppHelper(Context context){
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; later context arguments
     * are ignored, and the first caller's application context is kept.
     */
    private static synchronized AppHelper createInstance(Context context){
        if(instance == null){
            instance = new AppHelper(context);
            return instance;
        }
        return instance;
    }

    public static AppHelper getInstance(Context context){
        return createInstance(context);
    }

}
