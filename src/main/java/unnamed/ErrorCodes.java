/*
 * Sorts error codes into retryable or fatal; any other code is neither.
 */
package unnamed;

public class ErrorCodes {
    public static boolean isRetryable(int i) {
        return i == 22014 || i == 22016 || i == 22012;
    }

    public static boolean isFatal(int i) {
        return i == 22003 || i == 22005 || i == 22007 || i == 22009;
    }
}
