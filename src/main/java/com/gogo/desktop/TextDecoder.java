package com.gogo.desktop;

/**
 * Stand-in for the decoder of the app's hidden strings: no decoder is written here, so every
 * string is handed back unchanged.
 */
public class TextDecoder {

    public static String decode(String text) {
        return text;
    }
}
