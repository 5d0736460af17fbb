/*
 * Turns a byte stream of DTS frames into samples in three steps whose state is kept across consume
 * calls: scan for the four-byte sync word, gather the 15-byte header, then copy the rest of the
 * frame to the track output. Each header gives the frame size and duration, and the duration
 * advances the time stamp set by setTimestamp; seek restarts the scan.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Parses a continuous audio byte stream made of frames that start with a 32-bit sync word.
 */
public final class DtsAudioReader implements ElementaryStreamReader {

  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;

  private final String language;
  private final ParsableByteArray headerBuffer;

  private int state;
  private int bytesRead;
  private int syncBytes;

  private String formatId;
  private Format format;
  private long sampleDurationUs;

  private TrackOutput output;
  private long timeUs;
  private int frameSize;

  /**
   * @param language Track language.
   */
  public DtsAudioReader(String language) {
    // The first four bytes are preset to the bytes that findSyncWord matches, because the scan
    // consumes them from the input; the header read then fills the rest from index 4.
    headerBuffer = new ParsableByteArray(new byte[15]);
    headerBuffer.data[0] = 0x7F;
    headerBuffer.data[1] = (byte) 0xFE;
    headerBuffer.data[2] = (byte) 0x80;
    headerBuffer.data[3] = 0x01;
    state = STATE_FINDING_SYNC;
    this.language = language;
  }

  @Override
  public void seek() {
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    syncBytes = 0;
  }

  @Override
  public void createTracks(ExtractorOutput sampleSource, TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    formatId = idGenerator.getFormatId();
    output = sampleSource.track(idGenerator.getTrackId(), 1);
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void setTimestamp(long timeUs, boolean isKeyframe) {
    this.timeUs = timeUs;
  }

  @Override
  public void consume(ParsableByteArray data) {
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          if (findSyncWord(data)) {
            bytesRead = 4;
            state = STATE_READING_HEADER;
          }
          break;
        case STATE_READING_HEADER:
          if (readBytes(data, headerBuffer.data, 15)) {
            parseHeader();
            headerBuffer.setPosition(0);
            // All 15 bytes, sync word included, go out as the start of the sample, so the sample
            // holds the whole frame.
            output.appendSampleData(headerBuffer, 15);
            state = STATE_READING_SAMPLE;
          }
          break;
        case STATE_READING_SAMPLE:
          // bytesRead counts from the frame start: with a frameSize of 2012, this step copies the
          // remaining 1997 bytes, over several calls if the data runs out.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          output.appendSampleData(data, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            // Metadata is sent only once the full frame has been appended; timeUs then moves on to
            // the next frame's start.
            output.sendSampleMetadata(timeUs, 1, frameSize, 0, null);
            state = STATE_FINDING_SYNC;
            timeUs += sampleDurationUs;
          }
          break;
      }
    }
  }

  /**
   * Attempts to read {@code bytesToRead} bytes into {@code output}.
   *
   * @param source The source from which to read.
   * @param output The output array.
   * @param bytesToRead The number of bytes to attempt to read.
   * @return True if the output has been fully populated.
   */
  private boolean readBytes(ParsableByteArray source, byte[] output, int bytesToRead) {
    // bytesRead may already be partway through, so only the missing bytes are read, and never more
    // than the source holds.
    int bytesAvailable = Math.min(source.bytesLeft(), bytesToRead - bytesRead);
    source.readBytes(output, bytesRead, bytesAvailable);
    bytesRead += bytesAvailable;
    return bytesRead == bytesToRead;
  }

  /**
   * Attempts to locate the end of the next sync word.
   *
   * @param pesBuffer The buffer whose position should be advanced.
   * @return True if a full sync word was found.
   */
  private boolean findSyncWord(ParsableByteArray pesBuffer) {
    while (pesBuffer.bytesLeft() > 0) {
      // syncBytes keeps the last four bytes read as a rolling int, so a sync word split across two
      // consume calls is still found.
      syncBytes <<= 8;
      syncBytes |= pesBuffer.readUnsignedByte();
      if (syncBytes == 0x7FFE8001) {
        syncBytes = 0;
        return true;
      }
    }
    return false;
  }

  /**
   * Parses the sample header.
   */
  private void parseHeader() {
    byte[] frame = headerBuffer.data;
    if (format == null) {
      // Only the first header sets the format; later frames reuse its sample rate.
      format = com.google.android.exoplayer2.audio.DtsUtil.parseDtsFormat(frame, formatId, language, null);
      output.setFormat(format);
    }
    frameSize = com.google.android.exoplayer2.audio.DtsUtil.getDtsFrameSize(frame);
    // The sample count times one million, divided by the sample rate and cut to an int: 512
    // samples at 48000 Hz give 10666 µs.
    sampleDurationUs = (int) (1000000L * com.google.android.exoplayer2.audio.DtsUtil.parseDtsAudioSampleCount(frame) / format.sampleRate);
  }

}
