package unnamed;

import com.google.android.exoplayer2.util.EhtZt4;

/** Reads 8, 16 or 4 bit sample values. */
final class PcmAudioReader implements SampleReader {

    private final int dataSize;
    private final EhtZt4 data;

    private final int bitsPerSample;

    // only for 4 bit samples
    private int nibbleCount;
    private int currentByte;

    public PcmAudioReader(ByteDataHolder wav) {
        data = wav.data;

        data.v0mfPQ(12);

        bitsPerSample = data.qCaTq() & 0xff;
        dataSize = data.qCaTq();
    }

    @Override
    public int getDataSize() {
        return dataSize;
    }

    @Override
    public int readSample() {
        if (bitsPerSample == 8) return data.ZZ3rF();
        if (bitsPerSample == 16) return data.hDtKjb();
        if (nibbleCount++ % 2 == 0) {
            currentByte = data.ZZ3rF();
            return (currentByte & 0xf0) >> 4;
        }
        return currentByte & 0xf;
    }

    @Override
    public boolean isEnded() {
        return false;
    }

}
