package com.appsflyer;

import java.util.Map;

/**
 * Stand-in for the AppsFlyer SDK (not on Maven Central): the listener that init() takes, told the
 * install's attribution data or why there is none.
 */
public interface PgARr0 {

    void onConversionData(Map<String, String> data);

    void onConversionFailure(String error);
}
