/*
 * An immutable pair of code and message; NO_NETWORK is a single shared instance with code 1000 and
 * the message Network Error.
 */
package unnamed;

/**
 * Why an ad config request did not load (or how it started): a code and a message.
 */
public class LoadRequest {
    public static final LoadRequest NO_NETWORK = new LoadRequest(1000, "Network Error");

    private final int code;
    private final String message;

    public LoadRequest(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
