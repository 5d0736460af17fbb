package com.airbnb.lottie.model;

/**
 * The ad SDK's log tag.
 */
public class AdSceneLog {
    public static final String TAG = "AdScene";
}
