/*
 * Debug and info messages, plus a switch for debug output.
 */
package unnamed;

/**
 * Where LogFacade's messages go.
 */
public interface Logger {
    void debug(String message);

    void setDebugEnabled(boolean enabled);

    void info(String message);
}
