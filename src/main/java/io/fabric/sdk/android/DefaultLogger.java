/*
 * Writes to Android's Log and drops any message whose priority is below a minimum level set at
 * construction, which defaults to INFO. Each level method checks isLoggable before writing. The
 * two-argument forms pass a null throwable to the three-argument forms.
 */
package io.fabric.sdk.android;

import android.util.Log;

public class DefaultLogger implements Logger {

  private int level;

  public DefaultLogger(int level) {
    this.level = level;
  }

  public DefaultLogger() {
    this.level = Log.INFO;
  }

  @Override
  public boolean isLoggable(String tag, int level) {
    // The tag is ignored. Log priorities rise from VERBOSE to ERROR, so with the default INFO
    // level, info, warn and error pass while debug and verbose are dropped.
    return this.level <= level;
  }

  @Override
  public void debug(String tag, String text, Throwable throwable) {
    if (isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, text, throwable);
    }
  }

  public void verbose(String tag, String text, Throwable throwable) {
    if (isLoggable(tag, Log.VERBOSE)) {
      Log.v(tag, text, throwable);
    }
  }

  public void info(String tag, String text, Throwable throwable) {
    if (isLoggable(tag, Log.INFO)) {
      Log.i(tag, text, throwable);
    }
  }

  @Override
  public void warn(String tag, String text, Throwable throwable) {
    if (isLoggable(tag, Log.WARN)) {
      Log.w(tag, text, throwable);
    }
  }

  @Override
  public void error(String tag, String text, Throwable throwable) {
    if (isLoggable(tag, Log.ERROR)) {
      Log.e(tag, text, throwable);
    }
  }

  @Override
  public void debug(String tag, String text) {
     debug(tag, text, null);
  }

  @Override
  public void verbose(String tag, String text) {
     verbose(tag, text, null);
  }

  @Override
  public void info(String tag, String text) {
     info(tag, text, null);
  }

  @Override
  public void warn(String tag, String text) {
     warn(tag, text, null);
  }

  @Override
  public void error(String tag, String text) {
     error(tag, text, null);
  }

  @Override
  public void log(int priority, String tag, String msg) {
    log(priority, tag, msg, false);
  }

  /**
   * forceLog writes the message even when its priority is below the minimum level.
   */
  public void log(int priority, String tag, String msg, boolean forceLog) {
    if (forceLog || isLoggable(tag, priority)) {
      Log.println(priority, tag, msg);
    }
  }
}
