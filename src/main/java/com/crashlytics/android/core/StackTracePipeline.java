/*
 * Shortens a stack trace to at most maxDepth frames by trying its trimmers in order until one
 * gives a short enough result. It falls back to a DepthLimitTrimmer when none does.
 */
package com.crashlytics.android.core;

class StackTracePipeline implements StackTraceTrimmer
{
    private final DepthLimitTrimmer fallbackTrimmer;
    private final int maxDepth;
    private final StackTraceTrimmer[] trimmers;
    
    public StackTracePipeline(final int maxDepth, final StackTraceTrimmer... trimmers) {
        this.maxDepth = maxDepth;
        this.trimmers = trimmers;
        this.fallbackTrimmer = new DepthLimitTrimmer(maxDepth);
    }
    
    @Override
    public StackTraceElement[] trim(final StackTraceElement[] stackTrace) {
        // Traces already within the limit are returned unchanged, without running any trimmer.
        if (stackTrace.length <= this.maxDepth) {
            return stackTrace;
        }
        StackTraceElement[] trimmed = stackTrace;
        for (final StackTraceTrimmer trimmer : this.trimmers) {
            if (trimmed.length <= this.maxDepth) {
                break;
            }
            // each trimmer is applied to the original stack trace
            trimmed = trimmer.trim(stackTrace);
        }
        // If no trimmer got below the limit, the last result, or the original trace when there are
        // no trimmers, is cut down by the depth limit trimmer.
        return trimmed.length > this.maxDepth ? this.fallbackTrimmer.trim(trimmed) : trimmed;
    }
}
