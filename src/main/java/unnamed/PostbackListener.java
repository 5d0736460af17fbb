/*
 * AppLovin postback listener that runs the owning AppLovinNativeData's callback, if one is set,
 * when a postback succeeds; failures are ignored.
 */
package unnamed;

import com.applovin.sdk.AppLovinPostbackListener;

class PostbackListener implements AppLovinPostbackListener {
    final AppLovinNativeData owner;

    @Override
    public void onPostbackSuccess(String url) {
        if (owner.callback != null) {
            owner.callback.fire();
        }
    }

    @Override
    public void onPostbackFailure(String url, int errorCode) {
    }

    PostbackListener(AppLovinNativeData data) {
        owner = data;
    }

}
