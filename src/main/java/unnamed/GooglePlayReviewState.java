/*
 * Keeps the rate prompt outcome in three preference keys: a success flag, the time of the last
 * refusal in epoch milliseconds and a refusal count, each reading as 0 or false until first
 * written.
 */
package unnamed;

/**
 * What the user did with the Google Play rate prompt: a review given, or how often and when it
 * was refused.
 */
public class GooglePlayReviewState extends BaseSettings {

    public boolean isReviewSucceeded() {
        return prefs.getBoolean("key_gp_review_succeeded", false);
    }

    public void markReviewSucceeded() {
        prefs.putBoolean("key_gp_review_succeeded", true);
    }

    public long getLastRefusedTime() {
        return prefs.getLong("key_gp_review_last_refused_time", 0L);
    }

    public int getRefusedCount() {
        return prefs.getInt("key_gp_review_refused_count", 0);
    }

    public void recordRefusal() {
        prefs.putLong("key_gp_review_last_refused_time", System.currentTimeMillis());
        // The count is read and then stored plus one, for example 2 becomes 3.
        prefs.putInt("key_gp_review_refused_count", getRefusedCount() + 1);
    }
}
