/*
 * A name-value pair used for a header name and its value.
 */
package io.fabric.sdk.android.services.common;

public class HeaderPair extends NameValuePair {
    public HeaderPair(String headerName, String headerValue) {
        super(headerName, headerValue);
    }
}
