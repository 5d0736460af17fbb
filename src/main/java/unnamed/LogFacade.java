/*
 * Forwards debug, info and the debug-enabled switch to one static Logger, a DefaultLogger created
 * at class load that this class never replaces.
 */
package unnamed;

public class LogFacade {
    private static Logger delegate = new DefaultLogger();

    public static void debug(String message) {
        delegate.debug(message);
    }

    public static void setDebugEnabled(boolean enabled) {
        delegate.setDebugEnabled(enabled);
    }

    public static void info(String message) {
        delegate.info(message);
    }
}
