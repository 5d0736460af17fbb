package io.fabric.sdk.android;

import io.fabric.sdk.android.services.concurrency.HgYaWr;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * Initializes one kit: b_ on the calling thread (false cancels), then, on the executor once the
 * tasks it depends on are done, the kit's background work; its result or failure goes to the kit
 * and to the kit's callback on the main thread.
 */
class EnFf3d<Result> implements HgYaWr {

  private final GIiaXw<Result> kit;
  private final Collection<HgYaWr> dependencies = new ConcurrentLinkedQueue<>();
  private final CountDownLatch done = new CountDownLatch(1);

  EnFf3d(GIiaXw<Result> kit) {
    this.kit = kit;
  }

  Collection<HgYaWr> v0mfPQ() {
    return dependencies;
  }

  @Override
  public void await() throws InterruptedException {
    done.await();
  }

  final void TsCNwL(ExecutorService executor, Void... params) {
    if (!kit.b_()) {
      done.countDown();
      kit.X7Jtfr((Result) null);
      kit.hDtKjb.TsCNwL(new Exception(kit.X7Jtfr() + " initialization was cancelled"));
      return;
    }
    executor.execute(() -> {
      try {
        for (HgYaWr dependency : dependencies) {
          dependency.await();
        }
        Result result = kit.PgARr0();
        kit.zk1Pd().mainHandler.post(() -> {
          kit.TsCNwL(result);
          kit.hDtKjb.TsCNwL(result);
        });
      } catch (Exception e) {
        kit.zk1Pd().mainHandler.post(() -> kit.hDtKjb.TsCNwL(e));
      } finally {
        done.countDown();
      }
    });
  }
}
