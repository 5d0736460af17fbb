/*
 * Interface only; the timing behind each call is left to implementations.
 */
package unnamed;

/**
 * Upload strategy: extra wait before an upload, grown after failures.
 */
public interface UploadStrategy {

    void addEmergencyTime();

    void flush();

    void tick();

    long getExtraDelay();
}
