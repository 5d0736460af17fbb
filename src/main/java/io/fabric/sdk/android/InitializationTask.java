/*
 * Each task opens its latch exactly once, whether the kit is cancelled, succeeds or fails, so
 * tasks waiting on it always go on.
 */
package io.fabric.sdk.android;

import io.fabric.sdk.android.services.concurrency.Dependency;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * Initializes one kit: onPreExecute on the calling thread (false cancels), then, on the executor once the
 * tasks it depends on are done, the kit's background work; its result or failure goes to the kit
 * and to the kit's callback on the main thread.
 */
class InitializationTask<Result> implements Dependency {

  private final Kit<Result> kit;
  /**
   * A concurrent queue, so links can be added while the executor thread iterates over it.
   */
  private final Collection<Dependency> dependencies = new ConcurrentLinkedQueue<>();
  private final CountDownLatch done = new CountDownLatch(1);

  InitializationTask(Kit<Result> kit) {
    this.kit = kit;
  }

  Collection<Dependency> getDependencies() {
    return dependencies;
  }

  @Override
  public void await() throws InterruptedException {
    done.await();
  }

  final void executeOnExecutor(ExecutorService executor, Void... params) {
    if (!kit.onPreExecute()) {
      // The latch opens before the cancel callbacks so that dependents do not wait on a kit that
      // will never run; these callbacks run on the calling thread and are not posted to the main
      // thread.
      done.countDown();
      kit.onCancelled(null);
      kit.initializationCallback.failure(new Exception(kit.getIdentifier() + " initialization was cancelled"));
      return;
    }
    executor.execute(() -> {
      try {
        // Waits for each dependency in turn; an interrupt is caught below and reported as a
        // failure.
        for (Dependency dependency : dependencies) {
          dependency.await();
        }
        Result result = kit.doInBackground();
        // onPostExecute and the success callback run later on the main thread, possibly after the
        // latch in finally has already let dependents start.
        kit.getFabric().mainHandler.post(() -> {
          kit.onPostExecute(result);
          kit.initializationCallback.success(result);
        });
      } catch (Exception e) {
        kit.getFabric().mainHandler.post(() -> kit.initializationCallback.failure(e));
      } finally {
        // The latch opens on failure too, so dependents still run even if this kit failed.
        done.countDown();
      }
    });
  }
}
