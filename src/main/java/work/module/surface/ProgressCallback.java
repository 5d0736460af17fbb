package work.module.surface;

/**
 * Receives progress values and a notice when the work finishes.
 */
public interface ProgressCallback {
    void onProgress(int progress);

    void onFinish();
}
