package com.google.android.exoplayer2.util;

/**
 * Stand-in for ExoPlayer's Util (ExoPlayer is not served): the few helpers the app's media code
 * calls.
 */
public final class Util {

    private Util() {
    }

    /** The big-endian int of a string's first four (or fewer) characters, e.g. "ID3". */
    public static int getIntegerCodeForString(String string) {
        // Longer strings are not rejected here, unlike ExoPlayer's check of at most four.
        int result = 0;
        for (int i = 0; i < string.length(); i++) {
            result = (result << 8) | string.charAt(i);
        }
        return result;
    }

    public static boolean areEqual(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Returns the index of the largest element of the sorted array that is less than value (or
     * equal to it when inclusive). With no such element it returns -1, or 0 when stayInBounds.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive,
                                        boolean stayInBounds) {
        int low = 0;
        int high = array.length - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            // Inclusive with repeated matches gives the last here; ExoPlayer's gives the first.
            if (array[mid] < value || (inclusive && array[mid] == value)) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return stayInBounds ? Math.max(0, found) : found;
    }
}
