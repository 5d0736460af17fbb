/*
 * Takes the Application from any Context and creates a registry for lifecycle listeners. The
 * registry is created only on API 14 and later, because lifecycle callbacks need that level.
 */
package io.fabric.sdk.android;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class ActivityLifecycleManager {

  private final Application application;
  private ActivityLifecycleRegistry lifecycleRegistry;

  public ActivityLifecycleManager(Context context) {
    this.application = (Application) context.getApplicationContext();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      lifecycleRegistry = new ActivityLifecycleRegistry(application);
    }
  }

  /**
   * Returns false without registering anything on older platforms, where the registry was never
   * created.
   */
  public boolean register(ActivityLifecycleListener listener) {
    return lifecycleRegistry != null && lifecycleRegistry.register(listener);
  }

  public void unregister() {
    if (lifecycleRegistry != null) {
      lifecycleRegistry.unregisterAll();
    }
  }
}
