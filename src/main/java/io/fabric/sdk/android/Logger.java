package io.fabric.sdk.android;

public interface Logger {

  /**
   * Returns true if the specified tag is loggable at the specified level.
   * Allows callers to avoid expensive operations if the log level is
   * off.
   */
  boolean isLoggable(String tag, int level);

  void debug(String tag, String text);
  /**
   * Only debug, warn and error have overloads that take a Throwable.
   */
  void debug(String tag, String text, Throwable throwable);

  void verbose(String tag, String text);

  void info(String tag, String text);

  void warn(String tag, String text);
  void warn(String tag, String text, Throwable throwable);

  void error(String tag, String text);
  void error(String tag, String text, Throwable throwable);

  /**
   * DefaultLogger passes priority to Log.println, so it expects android.util.Log priority
   * constants.
   */
  void log(int priority, String tag, String msg);

}
