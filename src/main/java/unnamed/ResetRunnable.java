/*
 * Wraps a reset of the given Playback's queue as a Runnable so that the reset can be scheduled as
 * a task.
 */
package unnamed;

class ResetRunnable implements Runnable {

  final Playback owner;

  ResetRunnable(Playback playback) {
    this.owner = playback;
  }

  @Override
  public void run() {
    owner.queue.reset();
  }
}
