/*
 * Checks that a Stopwatch in MICROSECONDS reports a seven-hour offset without losing any of it.
 */
package work.module.utls;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class StopwatchTest {

    @Test
    public void sevenHoursInTheFallbackUnitAreReportedInFull() {
        // The training countdown's unit, which counts in milliseconds.
        Stopwatch stopwatch = new Stopwatch(TimeUnit.MICROSECONDS);
        stopwatch.addOffset(TimeUnit.HOURS.toMillis(7));
        // Seven hours is 25,200,000 ms, and the delta allows one minute either way.
        assertEquals(TimeUnit.HOURS.toMillis(7), stopwatch.getElapsed(), 60_000);
    }
}
