package unnamed;

/**
 * Told after each scheduled refresh of ABTestManager's configs.
 */
public interface EventListener3 {
    void onUpdate();
}
