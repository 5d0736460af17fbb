/*
 * Returns the argument itself, so callers get exactly the text they pass, null included.
 */
package com.evronia.tikit;

/**
 * Stand-in for the decoder of the app's hidden strings: no decoder is written here, so every
 * string is handed back unchanged.
 */
public class TikitText {

    public static String decode(String text) {
        return text;
    }
}
