/*
 * Hands back the very String passed in, with no copy or check, null included.
 */
package com.gogo.desktop;

/**
 * Stand-in for the decoder of the app's hidden strings: no decoder is written here, so every
 * string is handed back unchanged.
 */
public class MessageFactory {

    public static String create(String text) {
        return text;
    }
}
