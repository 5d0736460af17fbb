/*
 * Both fields are public and final, so a pair never changes after construction; nulls are
 * accepted.
 */
package io.fabric.sdk.android.services.common;

/**
 * A name and its value, kept as given.
 */
public class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
