/*
 * A subtitle with a single event at time 0: getNextEventTimeIndex always reports none, and getCues
 * returns the same cue list for every time, including times before 0.
 */
package unnamed;

import java.util.List;

final class StaticSubtitle implements com.google.android.exoplayer2.text.Subtitle {

  private final List<com.google.android.exoplayer2.text.Cue> cues;

  public StaticSubtitle(List<com.google.android.exoplayer2.text.Cue> cues) {
    this.cues = cues;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return -1;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    return 0;
  }

  @Override
  public List<com.google.android.exoplayer2.text.Cue> getCues(long timeUs) {
    return cues;
  }

}
