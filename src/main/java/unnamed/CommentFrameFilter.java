/*
 * Accepts ID3 comment frames: ID COMM, or any ID starting COM under version 2.2.
 */
package unnamed;

final class CommentFrameFilter implements com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate {

  @Override
  public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
    return id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2);
  }

}
