/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.controller;

import com.mintegral.msdk.base.entity.g;

import java.util.ArrayList;
import java.util.List;

/** The SDK's controller: app id and key, and the campaign apps found installed. */
public class a {
    private static final a INSTANCE = new a();
    private static final List<g> installed = new ArrayList<>();
    private final List<Long> installedIds = new ArrayList<>();

    public static a d() {
        return INSTANCE;
    }

    public static List<g> c() {
        return installed;
    }

    public String k() {
        return "app";
    }

    public String l() {
        return "key";
    }

    public List<Long> g() {
        return installedIds;
    }

    /** Takes the installed list's campaign ids over. */
    public void f() {
        installedIds.clear();
        for (g entry : installed) {
            try {
                installedIds.add(Long.parseLong(entry.a));
            } catch (NumberFormatException e) {
                // Not a numeric id.
            }
        }
    }
}
