/*
 * Measures wall-clock milliseconds over one or more start/stop intervals and reports them in a
 * TimeUnit. startAt begins an interval at a caller-given millisecond timestamp. stop folds that
 * interval into accumulatedMillis, so a later startAt adds on to the earlier total.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class Stopwatch {
    private long startTimeMillis;
    private boolean isRunning = false;
    private TimeUnit unit;
    private long accumulatedMillis;

    public Stopwatch(TimeUnit timeUnit) {
        this.unit = timeUnit;
        accumulatedMillis = 0L;
    }

    /**
     * Example: with 2000 accumulated, a start at 10000 and a current time of 13000, this returns
     * 5000.
     */
    private long computeElapsedMillis() {
        if (isRunning) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedTimeMillis = currentTimeMillis - startTimeMillis;
            return elapsedTimeMillis + accumulatedMillis;
        } else {
            return accumulatedMillis;
        }
    }

    public float getElapsed() {
        return getElapsed(unit);
    }

    /**
     * Units with no branch below, such as MICROSECONDS, get raw milliseconds. Example: 90000 ms in
     * MINUTES gives 1.5.
     */
    public float getElapsed(TimeUnit unit) {
        float millis = computeElapsedMillis();
        try {
            if (unit == TimeUnit.MILLISECONDS)
                return millis;
            if (unit == TimeUnit.SECONDS)
                return millis / 1000F;
            if (unit == TimeUnit.MINUTES)
                return millis / 1000F / 60F;
            if (unit == TimeUnit.HOURS)
                return millis / 1000F / 60F / 60F;
            if (unit == TimeUnit.DAYS)
                return millis / 1000F / 60F / 60F / 24F;
            return millis;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void startAt(long sourceTime) {
        startTimeMillis = sourceTime;
        isRunning = true;
    }


    /**
     * Truncates toward zero in the constructor's unit, so 1.9 seconds becomes 1.
     */
    public long getElapsedTime() {
        return (long) getElapsed();
    }

    public void stop() {
        // A second stop without a new startAt leaves the total unchanged, because
        // computeElapsedMillis then returns only accumulatedMillis.
        accumulatedMillis = computeElapsedMillis();
        isRunning = false;
    }
}
