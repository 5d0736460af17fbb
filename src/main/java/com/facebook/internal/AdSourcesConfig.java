/*
 * Holds the source list inside a nested holder in field HgYaWr, and either level can be null until
 * filled.
 */
package com.facebook.internal;

import java.util.ArrayList;

/**
 * An ad config bean: the ad networks (sources) a placement may use.
 */
public class AdSourcesConfig {
    public Sources HgYaWr;

    public static class Sources {
        private ArrayList<AdNetworkSource> sources;

        public ArrayList<AdNetworkSource> getSources() {
            return sources;
        }
    }
}
