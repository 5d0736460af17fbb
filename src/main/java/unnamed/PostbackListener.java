package unnamed;

import com.applovin.sdk.AppLovinPostbackListener;

class PostbackListener implements AppLovinPostbackListener {
    final AppLovinNativeData owner;

    @Override
    public void onPostbackSuccess(String s) {
        if (owner.callback != null) {
            owner.callback.fire();
        }
    }

    @Override
    public void onPostbackFailure(String s, int i) {
    }

    PostbackListener(AppLovinNativeData data) {
        owner = data;
    }

}
