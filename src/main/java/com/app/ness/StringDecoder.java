package com.app.ness;

/**
 * Stand-in for the decoder of the app's hidden strings: no decoder is written here, so every
 * string is handed back unchanged.
 */
public class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
