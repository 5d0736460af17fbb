/*
 * Immutable holder of one string; getValue returns exactly what the constructor got, null
 * included.
 */
package com.talmetec;

/**
 * What the promotion server answers with when it has a link instead of an ad.
 */
public class UrlHolder {
    private final String value;

    public UrlHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
