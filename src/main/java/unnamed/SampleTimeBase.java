/*
 * Keeps a stream's sample rate and, once it is set, its seek map; adjustTime turns microseconds
 * into samples, so 500000 at 44100 Hz gives 22050.
 */
package unnamed;

/**
 * The state of a stream whose index counts time in samples of its own sample rate, and the seek map
 * of the whole stream once it is known.
 */
class SampleTimeBase {
    final int sampleRate;
    SeekMap seekMap;

    SampleTimeBase(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** Converts a time in microseconds into the stream's time base (a sample number). */
    long adjustTime(long timeUs) {
        return timeUs * sampleRate / 1000000L;
    }
}
