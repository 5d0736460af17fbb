/*
 * An immutable value object: the four ints are fixed in the constructor and read directly as
 * package-visible final fields.
 */
package unnamed;

/**
 * The default sample description index, duration, size and flags of a fragmented MP4 track.
 */
final class SampleDefaultValues {
    final int sampleDescriptionIndex;
    final int duration;
    final int size;
    final int flags;

    SampleDefaultValues(int sampleDescriptionIndex, int duration, int size, int flags) {
        this.sampleDescriptionIndex = sampleDescriptionIndex;
        this.duration = duration;
        this.size = size;
        this.flags = flags;
    }
}
