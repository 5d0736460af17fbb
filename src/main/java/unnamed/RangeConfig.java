/*
 * Immutable holder for an enabled flag and integer minimum, maximum and step, stored exactly as
 * passed to the constructor.
 */
package unnamed;

public final class RangeConfig {
    public final boolean enabled;
    public final int maxValue;
    public final int minValue;
    public final int stepValue;

    public RangeConfig(boolean enabled, int min, int max, int step) {
        this.enabled = enabled;
        this.minValue = min;
        this.maxValue = max;
        this.stepValue = step;
    }
}
