package io.fabric.sdk.android;

import java.util.concurrent.CountDownLatch;

class CountDownCallback implements Callback {
  final Fabric kit;
  final int initialCount;
  final CountDownLatch latch;

  CountDownCallback(Fabric kit, int initialCount) {
    this.kit = kit;
    this.initialCount = initialCount;
    this.latch = new CountDownLatch(initialCount);
  }

  @Override
  public void onSuccess(Object ignored) {
    latch.countDown();
    // Success is reported only once, after initialCount successes. The kit is marked initialized
    // before it is notified.
    if (latch.getCount() == 0) {
      kit.initialized.set(true);
      this.kit.initializationCallback.onSuccess(this.kit);
    }
  }

  @Override
  public void onFailure(Exception exception) {
    // Each failure is passed on at once and does not count down.
    kit.initializationCallback.onFailure(exception);
  }
}
