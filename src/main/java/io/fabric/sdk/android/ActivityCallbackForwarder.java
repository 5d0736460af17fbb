/*
 * Tells the Fabric instance which activity was most recently created, started or resumed. Nothing
 * is reported when an activity pauses, stops, saves state or is destroyed, because those events
 * fall through to the base class's empty methods.
 */
package io.fabric.sdk.android;

import android.app.Activity;
import android.os.Bundle;

class ActivityCallbackForwarder extends ActivityLifecycleListener {

  final Fabric initializer;

  ActivityCallbackForwarder(Fabric initializer) {
    this.initializer = initializer;
  }

  @Override
  public void onCreated(Activity activity, Bundle bundle) {
    initializer.setCurrentActivity(activity);
  }

  @Override
  public void onStarted(Activity activity) {
    initializer.setCurrentActivity(activity);
  }

  @Override
  public void onResumed(Activity activity) {
    initializer.setCurrentActivity(activity);
  }
}
