/*
 * Reports the feature as enabled; the check always returns true.
 */
package unnamed;

public class FeatureGate {
    public static boolean isEnabled(){
        return true;
    }
}
