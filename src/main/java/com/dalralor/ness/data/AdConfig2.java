package com.dalralor.ness.data;

/**
 * The built ad request config, as the request and reporting code names it.
 */
public class AdConfig2 extends AdConfig {
    AdConfig2(AdConfigBuilder builder) {
        super(builder);
    }
}
