/*
 * Told when an ad appears and when it is dismissed, along with the vipExpire flag.
 */
package unnamed;

public interface AdShowListener {

    public void onAdDismissed(boolean vipExpire);
    public void onAdShown();

}
