package unnamed;

/**
 * Upload strategy: extra wait before an upload, grown after failures.
 */
public interface SensorHelper {

    void addEmergencyTime();

    void flush();

    void tick();

    long getExtraDelay();
}
