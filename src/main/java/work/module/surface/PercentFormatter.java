/*
 * Renders progress as a whole percentage, truncating the fraction: 1 of 3 gives 33%.
 */
package work.module.surface;

final class PercentFormatter implements ProgressFormatter {

    @Override
    public CharSequence format(final int progress, final int max) {
        return String.format("%d%%", (int) ((float) progress / max * 100.0F));
    }
}
