/*
 * Shortens stack traces from deep recursion by collapsing back-to-back repeats of the same
 * sequence of frames. trim returns the collapsed copy only when it is shorter, and the original
 * array otherwise. The no-argument constructor keeps a single copy of each repeated run.
 */
package com.crashlytics.android.core;

import java.util.HashMap;
import java.util.Map;

class StackTraceRepeatRemover implements StackTraceTrimmer
{
    /**
     * How many consecutive copies of a run survive; with 1 or less only the first copy is kept.
     */
    private final int maxRepeats;
    
    public StackTraceRepeatRemover() {
        this(1);
    }
    
    public StackTraceRepeatRemover(final int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }
    
    @Override
    public StackTraceElement[] trim(final StackTraceElement[] stackTrace) {
        final StackTraceElement[] trimmed = removeRepeats(stackTrace, this.maxRepeats);
        if (trimmed.length < stackTrace.length) {
            return trimmed;
        }
        return stackTrace;
    }
    
    // Collapses runs of frames that repeat back to back, keeping at most maxRepeats copies of a run.
    private static StackTraceElement[] removeRepeats(final StackTraceElement[] stackTrace, final int maxRepeats) {
        // Maps each frame to the index where it was last recorded, so a recurring frame points
        // back to the start of a candidate run.
        final Map<StackTraceElement, Integer> lastIndexes = new HashMap<>();
        final StackTraceElement[] kept = new StackTraceElement[stackTrace.length];
        int keptCount = 0;
        int repeatCount = 1;
        int lastHandled;
        for (int i = 0; i < stackTrace.length; i = lastHandled + 1) {
            final StackTraceElement element = stackTrace[i];
            final Integer previousIndex = lastIndexes.get(element);
            // A repeat is a frame seen before whose preceding stretch recurs exactly from here.
            // For example, with A,B,A,B,C at index 2, A was last at 0 and frames 2-3 match 0-1, so
            // with maxRepeats 1 the second A,B is skipped and the result is A,B,C.
            if (previousIndex != null && isRepeatedRun(stackTrace, previousIndex, i)) {
                int runLength = i - previousIndex;
                if (repeatCount < maxRepeats) {
                    System.arraycopy(stackTrace, i, kept, keptCount, runLength);
                    keptCount += runLength;
                    repeatCount++;
                }
                // skip the rest of the repeated run
                runLength--;
                lastHandled = runLength + i;
            }
            else {
                kept[keptCount] = stackTrace[i];
                keptCount++;
                // A frame outside a repeat ends the current series of copies, so the count starts
                // again at 1.
                repeatCount = 1;
                lastHandled = i;
            }
            // For a skipped run, only its first frame is recorded, at the index where the repeat
            // began.
            lastIndexes.put(element, i);
        }
        // The working buffer was sized for the case of no repeats, so it is cut to the frames
        // actually kept.
        final StackTraceElement[] result = new StackTraceElement[keptCount];
        System.arraycopy(kept, 0, result, 0, result.length);
        return result;
    }
    
    private static boolean isRepeatedRun(final StackTraceElement[] stackTrace, final int runStart, final int repeatStart) {
        final int runLength = repeatStart - runStart;
        // A repeat that would run past the end of the trace cannot be a full copy of the run.
        if (repeatStart + runLength > stackTrace.length) {
            return false;
        }
        for (int i = 0; i < runLength; ++i) {
            if (!stackTrace[runStart + i].equals(stackTrace[repeatStart + i])) {
                return false;
            }
        }
        return true;
    }
}
