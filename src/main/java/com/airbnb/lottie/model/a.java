package com.airbnb.lottie.model;

/**
 * The ad SDK's log tag.
 */
public class a {
    public static final String a = "AdScene";
}
