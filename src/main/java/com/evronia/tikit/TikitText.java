package com.evronia.tikit;

/**
 * Decoder of the app's hidden strings; every string is handed back unchanged.
 */
public class TikitText {

    public static String decode(String text) {
        return text;
    }
}
