/*
 * A name-value pair used for a parameter name and its value.
 */
package io.fabric.sdk.android.services.common;

public class ParamPair extends NameValuePair {
    public ParamPair(String name, String value) {
        super(name, value);
    }
}
