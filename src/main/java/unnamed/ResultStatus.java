package unnamed;

/**
 * The status of a request that a ResultCallback2 is told about: its code and message.
 */
public class ResultStatus {
    private final int code;
    private final String message;

    public ResultStatus(int code, String message) {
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
