/*
 * Exposes ten view ids from the app's generated R class under this package, so code here can refer
 * to them without importing the app's package.
 */
package com.dalralor.ness;

import daily.fitness.body.exercise.R;

/**
 * The view ids of the native ad layout (sjugnn) that NativeAdContainer looks up.
 */
public final class R$id {
    public static final int viewLayout = R.id.viewLayout;
    public static final int viewFrame = R.id.viewFrame;
    public static final int viewTheme = R.id.viewTheme;
    public static final int viewSpinner = R.id.viewSpinner;
    public static final int viewSwitch = R.id.viewSwitch;
    public static final int viewText = R.id.viewText;
    public static final int viewImage = R.id.viewImage;
    public static final int viewList = R.id.viewList;
    public static final int viewButton = R.id.viewButton;
    public static final int viewActivity = R.id.viewActivity;
}
