package unnamed;

public interface ToggleListener {

    public void onAdDismissed(boolean vipExpire);
    public void onAdShown();

}
