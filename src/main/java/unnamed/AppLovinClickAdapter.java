package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinClickAdapter implements AppLovinAdClickListener {

    final AppLovinRequest owner;

    AppLovinClickAdapter(AppLovinRequest client) {
        owner = client;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AppLovinRequest.handleClick(owner);
    }

}
