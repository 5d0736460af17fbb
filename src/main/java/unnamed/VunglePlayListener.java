package unnamed;

import com.vungle.warren.PlayAdCallback;

class VunglePlayListener implements PlayAdCallback {


    final VungleAdapter owner;


    VunglePlayListener(VungleAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdStart(String s) {
        owner.onAdImps();
    }

    @Override
    public void onAdEnd(String s, boolean completed, boolean isCTAClicked) {
        if (isCTAClicked) {
            owner.onReward();
        }
        owner.onAdClosed();
    }

    @Override
    public void onError(String s, Throwable throwable) {

    }
}
