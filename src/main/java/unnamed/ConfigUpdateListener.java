/*
 * onUpdate carries no data, so listeners must read the refreshed configs themselves.
 */
package unnamed;

/**
 * Told after each scheduled refresh of ABTestManager's configs.
 */
public interface ConfigUpdateListener {
    void onUpdate();
}
