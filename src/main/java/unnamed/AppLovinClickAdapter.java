package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinClickAdapter implements AppLovinAdClickListener {

    final AdHost owner;

    AppLovinClickAdapter(AdHost client) {
        owner = client;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AdHost.handleClick(owner);
    }

}
