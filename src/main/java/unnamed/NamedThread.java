/*
 * Thread whose name is a base name plus a shared sequence number, for example generalThread-1. It
 * installs a ThreadExceptionHandler and counts how many of these threads are running.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class NamedThread extends Thread {
  private static final AtomicInteger threadCount = new AtomicInteger();
  private static final AtomicInteger activeCount = new AtomicInteger();

  public NamedThread(Runnable task) {
    this(task, "generalThread");
  }

  public NamedThread(Runnable target, String name) {
    super(target, name + '-' + threadCount.incrementAndGet());
    setUncaughtExceptionHandler(new ThreadExceptionHandler(this));
  }

  @Override
  public void run() {
    // The finally block decrements the active count even when the task throws.
    try {
      activeCount.incrementAndGet();
      super.run();
    } finally {
      activeCount.decrementAndGet();
    }
  }
}
