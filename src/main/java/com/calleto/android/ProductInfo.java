/*
 * Reads the integer meta-data from the app's own ApplicationInfo. Missing meta-data, a missing key
 * or a lookup failure all give 0.
 */
package com.calleto.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's product id on the stats and ad servers: the manifest meta-data "product_id", 0 when
 * absent.
 */
public class ProductInfo {

    public static int getProductId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns the default 0 when the value is stored with a type other than
            // int.
            return info.metaData == null ? 0 : info.metaData.getInt("product_id", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
