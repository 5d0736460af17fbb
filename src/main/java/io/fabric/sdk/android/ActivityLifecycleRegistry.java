/*
 * Tracks the adapters it registers with the Application, one per registered listener, so
 * unregisterAll can detach them all at once.
 */
package io.fabric.sdk.android;

import android.annotation.TargetApi;
import android.app.Application;

import java.util.HashSet;
import java.util.Set;

class ActivityLifecycleRegistry {

  /**
   * Each register call adds a new adapter, and adapters compare by identity. Registering the same
   * listener twice keeps two entries and delivers every event to it twice.
   */
  private final Set<Application.ActivityLifecycleCallbacks> callbacks =
      new HashSet<Application.ActivityLifecycleCallbacks>();
  private final Application application;

  ActivityLifecycleRegistry(Application application) {
    this.application = application;
  }

  @TargetApi(14)
  final void unregisterAll() {
    for (Application.ActivityLifecycleCallbacks callback : callbacks) {
      application.unregisterActivityLifecycleCallbacks(callback);
    }
  }

  @TargetApi(14)
  final boolean register(ActivityLifecycleListener listener) {
    // Returns false and registers nothing when no Application was supplied.
    if (application != null) {
      Application.ActivityLifecycleCallbacks callbackAdapter =
          new ActivityCallbackAdapter(this, listener);
      application.registerActivityLifecycleCallbacks(callbackAdapter);
      callbacks.add(callbackAdapter);
      return true;
    }
    return false;
  }

}
