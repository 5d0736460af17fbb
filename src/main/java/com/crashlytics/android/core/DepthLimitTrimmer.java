/*
 * Returns the same array, not a copy, when it already fits within maxDepth.
 */
package com.crashlytics.android.core;

import java.util.Arrays;

/**
 * Keeps the top maxDepth frames of a stack trace, the ones nearest the throw.
 */
class DepthLimitTrimmer implements StackTraceTrimmer
{
    private final int maxDepth;
    
    public DepthLimitTrimmer(final int maxDepth) {
        this.maxDepth = maxDepth;
    }
    
    @Override
    public StackTraceElement[] trim(final StackTraceElement[] stackTrace) {
        if (stackTrace.length <= this.maxDepth) {
            return stackTrace;
        }
        // For example, 1500 frames with a maxDepth of 1024 give a new array holding frames 0 to
        // 1023.
        return Arrays.copyOf(stackTrace, this.maxDepth);
    }
}
