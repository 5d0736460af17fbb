/*
 * Gives back its argument as is, so the output equals the input, null included.
 */
package com.gogo.desktop;

/**
 * Stand-in for the decoder of the app's hidden strings: no decoder is written here, so every
 * string is handed back unchanged.
 */
public class StringResolver {

    public static String resolve(String text) {
        return text;
    }
}
