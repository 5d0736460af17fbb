/*
 * Holds stream titles, limits and flags as immutable public fields, with equality and hashing
 * based on all twelve values.
 */
package unnamed;

import android.text.TextUtils;

public final class StreamSettings {

  public final String title;
  public final String subtitle;
  public final boolean enabled;
  public final boolean visible;
  public final int maxWidth;
  public final int maxHeight;
  public final int maxBitrate;
  public final boolean cacheable;
  public final boolean retryable;
  public final int timeoutMs;
  public final int retryCount;
  public final boolean secure;

  /**
   * The defaults leave the title and subtitle null and set enabled to false. Every numeric field
   * is set to Integer.MAX_VALUE, and visible, cacheable, retryable and secure are set to true.
   */
  public StreamSettings() {
    this(null, null, false, true, Integer.MAX_VALUE, Integer.MAX_VALUE,
        Integer.MAX_VALUE, true, true, Integer.MAX_VALUE, Integer.MAX_VALUE, true);
  }

  public StreamSettings(String title, String subtitle, boolean enabled, boolean visible,
      int maxWidth, int maxHeight, int maxBitrate, boolean cacheable, boolean retryable,
      int timeoutMs, int retryCount, boolean secure) {
    this.title = title;
    this.subtitle = subtitle;
    this.enabled = enabled;
    this.visible = visible;
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
    this.maxBitrate = maxBitrate;
    this.cacheable = cacheable;
    this.retryable = retryable;
    this.timeoutMs = timeoutMs;
    this.retryCount = retryCount;
    this.secure = secure;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StreamSettings that = (StreamSettings) o;
    // All twelve fields are compared. TextUtils.equals treats two null titles, or two null
    // subtitles, as equal.
    return this.enabled == that.enabled &&
        this.visible == that.visible &&
        this.maxWidth == that.maxWidth &&
        this.maxHeight == that.maxHeight &&
        this.cacheable == that.cacheable &&
        this.retryable == that.retryable &&
        this.secure == that.secure &&
        this.timeoutMs == that.timeoutMs &&
        this.retryCount == that.retryCount &&
        this.maxBitrate == that.maxBitrate &&
        TextUtils.equals(this.title, that.title) &&
        TextUtils.equals(this.subtitle, that.subtitle);
  }

  @Override
  public int hashCode() {
    // The hash folds in the same twelve fields that equals compares, so equal settings always hash
    // alike. A null string or a false flag adds 0 and a true flag adds 1; for example, null title,
    // null subtitle, enabled false and visible true give 1 after four steps. Integer overflow
    // simply wraps.
    int result = title == null ? 0 : title.hashCode();
    result = 31 * result + (subtitle == null ? 0 : subtitle.hashCode());
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (visible ? 1 : 0);
    result = 31 * result + maxWidth;
    result = 31 * result + maxHeight;
    result = 31 * result + maxBitrate;
    result = 31 * result + (cacheable ? 1 : 0);
    result = 31 * result + (retryable ? 1 : 0);
    result = 31 * result + (secure ? 1 : 0);
    result = 31 * result + timeoutMs;
    result = 31 * result + retryCount;
    return result;
  }

}
