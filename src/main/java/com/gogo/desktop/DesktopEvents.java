/*
 * Returns the argument itself, so callers get exactly the text they pass, null included.
 */
package com.gogo.desktop;

/**
 * Stand-in for the decoder of the app's hidden strings: no decoder is written here, so every
 * string is handed back unchanged.
 */
public class DesktopEvents {

    public static String build(String text) {
        return text;
    }
}
