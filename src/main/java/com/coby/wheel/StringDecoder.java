package com.coby.wheel;

/**
 * Decoder of the app's hidden strings; every string is handed back unchanged.
 */
public class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
