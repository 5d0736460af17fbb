package com.calleto.android;

class ScheduleRunnable implements Runnable {
    final ThrottleController controller;

    ScheduleRunnable(ThrottleController throttledDispatchQueue) {
        this.controller = throttledDispatchQueue;
    }

    @Override
    public void run() {
        // Once the controller is stopped, the task is not posted again.
        if (this.controller.stopped) {
            return;
        }
        long elapsedRealtime = System.currentTimeMillis();
        long elapsedRealtime2 = elapsedRealtime - this.controller.lastRunTime;
        this.controller.onScheduled();
        // Waits out the rest of the interval since the last run. Example: interval 1000 and 300
        // elapsed gives a delay of 700. An elapsed time at or past the interval posts immediately.
        long transientBackgroundDispatcherDelayMillis = this.controller.interval - elapsedRealtime2;
        if (transientBackgroundDispatcherDelayMillis > 0) {
            this.controller.handler.postDelayed(this.controller.task, transientBackgroundDispatcherDelayMillis);
        } else {
            this.controller.handler.post(this.controller.task);
        }
    }
}
