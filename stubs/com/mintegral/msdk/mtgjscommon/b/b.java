/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.mtgjscommon.b;

/** Told when an offer wall load succeeded or failed. */
public interface b {
    void onLoadCompaginSuccess();

    void onLoadCompaginFailed(String reason);
}
