/*
 * Measures wall-clock time since a start instant, plus an accumulated offset in milliseconds, and
 * reports it in the chosen unit rounded to two decimals. The start defaults to construction time
 * and can be replaced, and offsets add up across calls.
 */
package work.module.utls;

import java.util.concurrent.TimeUnit;

/**
 * Elapsed-time counter with an adjustable offset.
 */
public class Stopwatch {

    private final TimeUnit unit;
    private long offset;
    private long startTime;

    public Stopwatch(final TimeUnit unit) {
        startTime = System.currentTimeMillis();
        this.unit = unit;
        this.offset = 0;
    }

    public float getElapsed() {
        long now = System.currentTimeMillis();
        // The offset is added in milliseconds before unit conversion, so a negative offset can
        // push the total below zero, which is then clamped to 0.
        now = now - startTime + offset;
        float elapsed;
        try {
            if (unit == TimeUnit.MILLISECONDS) {
                elapsed = now;
            } else if (unit == TimeUnit.SECONDS) {
                elapsed = now / 1000.00f;
            } else if (unit == TimeUnit.MINUTES) {
                elapsed = now / 1000.00f / 60f;
            } else if (unit == TimeUnit.HOURS) {
                elapsed = now / 1000.00f / 60f / 60f;
            } else {
                elapsed = now;
            }
            if (elapsed < 0) {
                return 0;
            }
            // Rounds to hundredths: 1234 ms in SECONDS gives 1.234, then 123 / 100 = 1.23.
            long rounded = Math.round(100.0 * elapsed);
            elapsed = (float) rounded / 100.f;
            return elapsed;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void addOffset(long value) {
        this.offset += value;
    }

}
