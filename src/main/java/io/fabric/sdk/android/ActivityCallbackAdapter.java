/*
 * Adapts the platform's Application.ActivityLifecycleCallbacks interface to an
 * ActivityLifecycleListener. The registry wraps each listener in one of these adapters and
 * registers it with the Application. The Application then calls these methods as activities change
 * state, and each call goes straight to the wrapped listener.
 */
package io.fabric.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ActivityCallbackAdapter implements Application.ActivityLifecycleCallbacks {

  final ActivityLifecycleRegistry registry;
  final ActivityLifecycleListener listener;

  ActivityCallbackAdapter(ActivityLifecycleRegistry registry, ActivityLifecycleListener listener) {
    this.registry = registry;
    this.listener = listener;
  }

  /**
   * Each platform callback passes its arguments unchanged to the listener method for the same
   * event.
   */
  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    listener.onCreated(activity, bundle);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    listener.onStarted(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    listener.onResumed(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    listener.onPaused(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    listener.onStopped(activity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    listener.onSaveInstanceState(activity, bundle);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    listener.onDestroyed(activity);
  }
}
