package com.mopub.a;

/**
 * Ends the waiting: fades the waiting image out.
 */
class EndWaitingTask implements Runnable {
    final i owner;

    EndWaitingTask(i view) {
        owner = view;
    }

    @Override
    public void run() {
        owner.endWaiting();
    }
}
