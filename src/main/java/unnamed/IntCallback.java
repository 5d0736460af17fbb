package unnamed;

/**
 * Represents a callback with an integer result.
 */
public interface IntCallback {

    /**
     * Called with the result.
     *
     * @param number The result
     */
    void onResult(int number);
}
