/*
 * Persists the policy acceptance as one boolean in prefs. It reads false until acceptPolicy runs,
 * and no method here clears it.
 */
package unnamed;

/**
 * The user's own data: whether the privacy policy was accepted on the welcome screen.
 */
public class UserSettings extends BaseSettings {

    public void acceptPolicy() {
        prefs.putBoolean("key_user_policy_accepted", true);
    }

    /**
     * True once the user has accepted the policy and entered the app.
     */
    public boolean isPolicyAccepted() {
        return prefs.getBoolean("key_user_policy_accepted", false);
    }
}
