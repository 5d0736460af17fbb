package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.Log;

/**
 * Builds instances of {@link Cue}.
 * {@link Cue} 객체를 빌드합니다.
 */
public final class WebvttCueBuilder {

  private long startTime;
  private long endTime;
  private SpannableStringBuilder text;
  private Layout.Alignment textAlignment;
  private float line;
  private int lineType;
  private int lineAnchor;
  private float position;
  private int positionAnchor;
  private float size;

  /** Creates a cue builder with all parameters unset. */
  public WebvttCueBuilder() {
    // A new builder starts in the same unset state that reset() restores.
    reset();
  }

  /** Resets the cue builder to its initial state. */
  public void reset() {
    startTime = 0;
    endTime = 0;
    text = null;
    textAlignment = null;

    // Float.MIN_VALUE / Integer.MIN_VALUE mark a value as unset.
    line = Float.MIN_VALUE;
    lineType = Integer.MIN_VALUE;
    lineAnchor = Integer.MIN_VALUE;

    position = Float.MIN_VALUE;
    positionAnchor = Integer.MIN_VALUE;
    size = Float.MIN_VALUE;
  }

  /**
   * Build an instance of {@link Cue} set with
   * current parameters.
   *
   * 현재 파라미터를 가진 {@link Cue} 객체를 생성하고 반환합니다.
   *
   */
  public Cue build() {
    // An anchor derived from alignment is used only when a position is set and no anchor was
    // given; an anchor set explicitly always wins.
    if (position != Float.MIN_VALUE && positionAnchor == Integer.MIN_VALUE) {
      updatePositionAnchor();
    }
    // Fields are not cleared here, so reusing the builder for the next cue needs reset() first.
    return new Cue(startTime, endTime, text, textAlignment, line, lineType, lineAnchor, position,
        positionAnchor, size);
  }

  /**
   * 자막이 등장할 시간을 지정합니다.
   */
  public WebvttCueBuilder setStartTime(long startTime) {
    this.startTime = startTime;
    return this;
  }

  /**
   * 자막이 사라질 시간을 지정합니다.
   */
  public WebvttCueBuilder setEndTime(long endTime) {
    this.endTime = endTime;
    return this;
  }

  /**
   * 이 자막을 구성하는 텍스트를 지정합니다.
   */
  public WebvttCueBuilder setText(SpannableStringBuilder text) {
    this.text = text;
    return this;
  }

  /**
   * 자막의 정렬을 지정합니다.
   */
  public WebvttCueBuilder setTextAlignment(Layout.Alignment textAlignment) {
    this.textAlignment = textAlignment;
    return this;
  }

  /**
   * 자막의 line 값을 지정합니다.
   */
  public WebvttCueBuilder setLine(float line) {
    this.line = line;
    return this;
  }

  /**
   * 자막의 line type 값을 지정합니다.
   */
  public WebvttCueBuilder setLineType(int lineType) {
    this.lineType = lineType;
    return this;
  }

  /**
   * 자막의 line anchor 값을 지정합니다.
   */
  public WebvttCueBuilder setLineAnchor(int lineAnchor) {
    this.lineAnchor = lineAnchor;
    return this;
  }

  /**
   * 자막의 position 값을 지정합니다.
   */
  public WebvttCueBuilder setPosition(float position) {
    this.position = position;
    return this;
  }

  /**
   * 자막의 position anchor 값을 지정합니다.
   */
  public WebvttCueBuilder setPositionAnchor(int positionAnchor) {
    this.positionAnchor = positionAnchor;
    return this;
  }

  /**
   * 자막의 size 값을 지정합니다.
   */
  public WebvttCueBuilder setSize(float size) {
    this.size = size;
    return this;
  }

  // 자막 정렬 설정 값에 따라 자막 position anchor 값을 설정합니다.
  private WebvttCueBuilder updatePositionAnchor() {
    // NORMAL, CENTER and OPPOSITE map to anchors 0, 1 and 2; any other alignment logs a warning
    // and falls back to 0.
    if (textAlignment != null) {
      switch (textAlignment) {
        case ALIGN_NORMAL:
          positionAnchor = 0;
          break;
        case ALIGN_CENTER:
          positionAnchor = 1;
          break;
        case ALIGN_OPPOSITE:
          positionAnchor = 2;
          break;
        default:
          Log.w("WebvttCueBuilder", "Unrecognized alignment: " + textAlignment);
          positionAnchor = 0;
          break;
      }
    } else {
      // With no alignment, the anchor stays at the unset marker, and the built Cue carries
      // Integer.MIN_VALUE.
      positionAnchor = Integer.MIN_VALUE;
    }
    return this;
  }

}
