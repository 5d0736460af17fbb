package io.fabric.sdk.android;

import java.util.concurrent.CountDownLatch;

class CountDownCallback implements Callback {
  final Fabric fabric;
  final int initialCount;
  final CountDownLatch latch;

  CountDownCallback(Fabric fabric, int initialCount) {
    this.fabric = fabric;
    this.initialCount = initialCount;
    this.latch = new CountDownLatch(initialCount);
  }

  @Override
  public void onSuccess(Object ignored) {
    latch.countDown();
    // Success is reported only once, after initialCount successes. Fabric is marked initialized
    // before it is notified.
    if (latch.getCount() == 0) {
      fabric.initialized.set(true);
      this.fabric.initializationCallback.onSuccess(this.fabric);
    }
  }

  @Override
  public void onFailure(Exception exception) {
    // Each failure is passed on at once and does not count down.
    fabric.initializationCallback.onFailure(exception);
  }
}
