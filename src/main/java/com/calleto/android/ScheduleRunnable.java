/*
 * Reschedules a ThrottleController's task so it runs at most once per interval, after calling
 * onScheduled.
 */
package com.calleto.android;

class ScheduleRunnable implements Runnable {
    final ThrottleController controller;

    ScheduleRunnable(ThrottleController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (this.controller.stopped) {
            return;
        }
        long now = System.currentTimeMillis();
        long elapsed = now - this.controller.lastRunTime;
        this.controller.onScheduled();
        // The wait is the rest of the interval. With interval 1000 and elapsed 300 the delay is
        // 700; with elapsed 1200 it is -200 and the task is posted at once.
        long delay = this.controller.interval - elapsed;
        if (delay > 0) {
            this.controller.handler.postDelayed(this.controller.task, delay);
        } else {
            this.controller.handler.post(this.controller.task);
        }
    }
}
