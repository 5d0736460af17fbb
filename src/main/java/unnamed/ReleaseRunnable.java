package unnamed;

class ReleaseRunnable implements Runnable {
    final TaskOwner owner;

    ReleaseRunnable(TaskOwner task) {
        owner = task;
    }

    @Override
    public void run() {
        if (owner.task.releasable != null) {
            owner.task.releasable.cancel();
        }
    }

}
