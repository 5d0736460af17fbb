package work.module.surface;

/**
 * To format the progress text.
 */
public interface ProgressFormatter {
    /**
     * Formats the progress text.
     *
     * @param progress Progress value
     * @param max      Max progress value
     * @return Formatted progress text
     */
    CharSequence format(int progress, int max);
}
