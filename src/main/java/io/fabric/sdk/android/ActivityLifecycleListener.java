/*
 * Base class with one empty method per activity lifecycle event, so a subclass overrides only the
 * events it needs. ActivityCallbackAdapter calls these methods from the platform callbacks.
 */
package io.fabric.sdk.android;

import android.app.Activity;
import android.os.Bundle;

public abstract class ActivityLifecycleListener {
  public void onStarted(Activity activity) { }

  public void onCreated(Activity activity, Bundle savedInstanceState) { }

  public void onResumed(Activity activity) { }

  public void onSaveInstanceState(Activity activity, Bundle outState) { }

  public void onStopped(Activity activity) { }

  public void onPaused(Activity activity) { }

  public void onDestroyed(Activity activity) { }
}
