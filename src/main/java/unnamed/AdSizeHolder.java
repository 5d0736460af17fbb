/*
 * Wraps one AppLovinAdSize in a public field that callers can read or replace.
 */
package unnamed;

import com.applovin.sdk.AppLovinAdSize;

public class AdSizeHolder {

    public AppLovinAdSize size;

    public AdSizeHolder(AppLovinAdSize size) {
        this.size = size;
    }

}
