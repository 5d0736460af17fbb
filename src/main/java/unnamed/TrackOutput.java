package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Receives extracted stream level data.
 */
public interface TrackOutput {

  /**
   * Provides the media format of the stream.
   *
   * @param format The new format.
   */
  void setFormat(Format format);

  /**
   * Reads up to {@code length} bytes of sample data from the input.
   *
   * @param input The input from which data should be read.
   * @param length The maximum number of bytes to read.
   * @param allowEndOfInput Whether reaching the end of the input is allowed.
   * @return The number of bytes read.
   * @throws IOException If an error occurs reading from the input.
   * @throws InterruptedException If the thread is interrupted.
   */
  int readSample(ExtractorInput input, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException;

  /**
   * Appends {@code length} bytes of sample data.
   *
   * @param data The data to append.
   * @param length The number of bytes to append.
   */
  void appendSampleData(ParsableByteArray data, int length);

  /**
   * Supplies the metadata of a sample.
   *
   * @param timeUs The time of the sample in microseconds.
   * @param flags Sample flags.
   * @param size The size of the sample data, in bytes.
   * @param offset The offset of the sample data.
   * @param encryptionKey The encryption key of the sample, or null.
   */
  void sendSampleMetadata(long timeUs, int flags, int size, int offset,
      byte[] encryptionKey);

}
