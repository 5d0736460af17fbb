/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.common.net;

import java.util.LinkedHashMap;

/** A request's parameters. */
public class l extends LinkedHashMap<String, String> {
}
