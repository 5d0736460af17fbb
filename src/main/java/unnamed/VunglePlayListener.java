package unnamed;

import com.vungle.warren.PlayAdCallback;

class VunglePlayListener implements PlayAdCallback {


    final VungleAdapter owner;


    VunglePlayListener(VungleAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdStart(String placementId) {
        owner.onAdImps();
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        // A watched ad rewards; a tap on its call to action is the click.
        if (completed) {
            owner.onReward();
        }
        if (isCTAClicked) {
            owner.onAdClicked();
        }
        owner.onAdClosed();
    }

    @Override
    public void onError(String placementId, Throwable throwable) {

    }
}
