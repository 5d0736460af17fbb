/*
 * Splits an H.264 Annex B byte stream into NAL units by scanning for start codes, and passes every
 * byte unchanged to the track output. Each consume call first appends its data to the track. For
 * each start code it finds, it ends the unit being collected and starts the next one. The same
 * byte ranges go to the SPS, PPS and SEI buffers and to the sample reader. Once both an SPS and a
 * PPS are complete, a video format is set on the track, and each SEI payload goes to the user data
 * reader with the current timestamp. createTracks must run before seek or consume, because the
 * track output and the sample reader are created there.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses a continuous H264 byte stream and extracts individual frames.
 */
public final class AvcReader implements ElementaryStreamReader {

  private final UserDataReader userDataReader;
  private final boolean idrOnly;
  private final boolean hasSeiData;
  /**
   * Carries partial start-code matches from the end of one consume call into the next, so a start
   * code split across calls is still found.
   */
  private final boolean[] prefixFlags;
  private final NalUnitTargetBuffer spsBuffer;
  private final NalUnitTargetBuffer ppsBuffer;
  private final NalUnitTargetBuffer seiBuffer;
  private final ParsableByteArray seiScratch;

  private String trackId;
  private TrackOutput trackOutput;
  private SampleReader sampleReader;
  private boolean formatSent;

  private long timeUs;
  /**
   * Total bytes passed to consume since the last seek; consume subtracts the bytes after a start
   * code to get that start code's absolute stream offset.
   */
  private long bytesRead;

  public AvcReader(UserDataReader userDataReader, boolean idrOnly, boolean hasSeiData) {
    this.userDataReader = userDataReader;
    this.idrOnly = idrOnly;
    this.hasSeiData = hasSeiData;
    prefixFlags = new boolean[3];
    // Types 7, 8 and 6 are the H.264 NAL unit types for SPS, PPS and SEI.
    spsBuffer = new NalUnitTargetBuffer(7, 128);
    ppsBuffer = new NalUnitTargetBuffer(8, 128);
    seiBuffer = new NalUnitTargetBuffer(6, 128);
    seiScratch = new ParsableByteArray();
  }

  @Override
  public void seek() {
    NalUnitUtil.clearPrefixFlags(prefixFlags);
    spsBuffer.reset();
    ppsBuffer.reset();
    seiBuffer.reset();
    // Needs createTracks to have run first, because sampleReader is null until then.
    sampleReader.reset();
    bytesRead = 0;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    trackId = idGenerator.getFormatId();
    // Type 2 is ExoPlayer's video track type.
    trackOutput = extractorOutput.track(idGenerator.getTrackId(), 2);
    sampleReader = new SampleReader(trackOutput, idrOnly, hasSeiData);
    userDataReader.createTracks(extractorOutput, idGenerator);
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void setTimestamp(long pesTimeUs, boolean allowEndOfStream) {
    this.timeUs = pesTimeUs;
  }

  @Override
  public void consume(ParsableByteArray data) {
    int offset = data.getPosition();
    int limit = data.limit();
    final byte[] dataArray = data.data;

    // Append the data to the buffer.
    bytesRead += data.bytesLeft();
    trackOutput.appendSampleData(data, data.bytesLeft());

    // Scan the appended data, processing NAL units as they are encountered
    while (true) {
      // Returns limit when no start code is found. It can return an index below offset, or a
      // negative one, when the start code began in the previous call.
      int nalUnitOffset = NalUnitUtil.findNalUnit(dataArray, offset, limit, prefixFlags);
      if (nalUnitOffset == limit) {
        // We've scanned to the end of the data without finding the start of another NAL unit.
        appendNalData(dataArray, offset, limit);
        return;
      }

      int nalUnitType = NalUnitUtil.getNalUnitType(dataArray, nalUnitOffset);
      int lengthToNalUnit = nalUnitOffset - offset;
      if (lengthToNalUnit > 0) {
        appendNalData(dataArray, offset, nalUnitOffset);
      }
      int bytesWrittenPastPosition = limit - nalUnitOffset;
      // With 1000 bytes read before, a call holding 200 bytes from position 0 and a start code at
      // 50 gives 150 bytes past it and an absolute position of 1200 - 150 = 1050.
      long absolutePosition = bytesRead - bytesWrittenPastPosition;

      int bufferedBytes = 0;
      // A negative distance, such as -2, means two start-code bytes were already appended to the
      // buffers in the last call and must be trimmed when the unit is ended.
      if (lengthToNalUnit < 0) {
        bufferedBytes = -lengthToNalUnit;
      }
      // The unit in progress must be closed before the buffers are started on the new type;
      // reversing these calls would close the new unit instead.
      handleNalUnit(absolutePosition, bytesWrittenPastPosition, bufferedBytes, timeUs);
      endNalUnit(absolutePosition, nalUnitType, timeUs);
      // Skips the three start-code bytes so the next search begins at the NAL header byte and
      // cannot match the same start code again.
      offset = nalUnitOffset + 3;
    }
  }

  private void endNalUnit(final long absPosition, int nalUnitType, long timeUs) {
    // SPS and PPS are collected until the format has been sent, and after that only while the
    // sample reader asks for them.
    if (!formatSent || sampleReader.needsSpsPps()) {
      spsBuffer.startNalUnit(nalUnitType);
      ppsBuffer.startNalUnit(nalUnitType);
    }
    seiBuffer.startNalUnit(nalUnitType);
    sampleReader.startNalUnit(absPosition, nalUnitType, timeUs);
  }

  private void appendNalData(byte[] dataArray, int offset, int limit) {
    if (!formatSent || sampleReader.needsSpsPps()) {
      spsBuffer.appendToNalUnit(dataArray, offset, limit);
      ppsBuffer.appendToNalUnit(dataArray, offset, limit);
    }
    seiBuffer.appendToNalUnit(dataArray, offset, limit);
    sampleReader.appendToNalUnit(dataArray, offset, limit);
  }

  private void handleNalUnit(long endPosition, int bytesWrittenPastPosition,
      int bytesBufferedPastPosition, long timeUs) {
    if (!formatSent || sampleReader.needsSpsPps()) {
      spsBuffer.endNalUnit(bytesBufferedPastPosition);
      ppsBuffer.endNalUnit(bytesBufferedPastPosition);
      if (!formatSent) {
        if (spsBuffer.isFinished() && ppsBuffer.isFinished()) {
          List<byte[]> initializationData = new ArrayList<>();
          // Initialization data keeps each unit with its start code, while parsing starts at
          // offset 3, just past the start code.
          initializationData.add(Arrays.copyOf(spsBuffer.buffer, spsBuffer.length));
          initializationData.add(Arrays.copyOf(ppsBuffer.buffer, ppsBuffer.length));
          NalUnitUtil.SpsData spsData = NalUnitUtil.parseSpsNalUnit(spsBuffer.buffer,
              3, spsBuffer.length);
          NalUnitUtil.PpsData ppsData = NalUnitUtil.parsePpsNalUnit(ppsBuffer.buffer,
              3, ppsBuffer.length);

          // Fields given as -1 are left unset; width, height and pixel aspect ratio come from the
          // parsed SPS.
          trackOutput.setFormat(Format.createVideoSampleFormat(trackId, "video/avc", null, -1, -1,
              spsData.width, spsData.height, -1.0F, initializationData, -1, spsData.pixelWidthAspectRatio, null));
          formatSent = true;
          sampleReader.putSps(spsData);
          sampleReader.putPps(ppsData);
          // Resetting clears the finished state, so later parameter sets are collected anew.
          spsBuffer.reset();
          ppsBuffer.reset();
        }
      } else if (spsBuffer.isFinished()) {
        NalUnitUtil.SpsData spsData = NalUnitUtil.parseSpsNalUnit(spsBuffer.buffer,
            3, spsBuffer.length);
        sampleReader.putSps(spsData);
        spsBuffer.reset();
      } else if (ppsBuffer.isFinished()) {
        NalUnitUtil.PpsData ppsData = NalUnitUtil.parsePpsNalUnit(ppsBuffer.buffer,
            3, ppsBuffer.length);
        sampleReader.putPps(ppsData);
        ppsBuffer.reset();
      }
    }

    if (seiBuffer.endNalUnit(bytesBufferedPastPosition)) {
      // Removes emulation prevention bytes in place, so the user data reader sees the unescaped
      // SEI payload; the returned length is shorter by the number of bytes removed.
      int unescapedSeiLength = NalUnitUtil.unescapeStream(seiBuffer.buffer,
          seiBuffer.length);
      seiScratch.reset(seiBuffer.buffer, unescapedSeiLength);
      seiScratch.setPosition(4); // NAL prefix and nal_unit() header.
      userDataReader.consume(timeUs, seiScratch);
    }

    // Runs after any SPS or PPS that just finished has been handed to the sample reader.
    sampleReader.endNalUnit(endPosition, bytesWrittenPastPosition);
  }

}
