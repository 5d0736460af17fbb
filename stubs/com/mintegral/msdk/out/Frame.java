/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.out;

public class Frame {
}
