/*
 * Integer range helpers: a descending progression and clamping of a value to bounds.
 */
package unnamed;

import kotlin.ranges.IntProgression;

class IntRanges extends RangesBase {

	public static final IntProgression downTo(int from, int to) {
		// Step -1 counts down, e.g. downTo(5, 2) yields 5, 4, 3, 2.
		return IntProgression.Companion.fromClosedRange(from, to, -1);
	}

	public static final int coerceIn(int value, int minimumValue, int maximumValue) {
		// Equal bounds are allowed; only min > max throws.
		if (minimumValue > maximumValue)
			throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
		// Example: coerceIn(12, 0, 10) returns 10, and coerceIn(-3, 0, 10) returns 0.
		if (value < minimumValue)
			return minimumValue;
		if (value > maximumValue)
			return maximumValue;
		return value;
	}

	public static final int coerceAtLeast(int value, int minimumValue) {
		return value < minimumValue ? minimumValue : value;
	}

	public static final int coerceAtMost(int value, int maximumValue) {
		return value > maximumValue ? maximumValue : value;
	}
}
