package com.facebook.internal;

import java.util.ArrayList;

/**
 * An ad config bean: the ad networks (sources) a placement may use.
 */
public class DNd3N7 {
    public Sources HgYaWr;

    public static class Sources {
        private ArrayList<zpdFp4> sources;

        public ArrayList<zpdFp4> X7Jtfr() {
            return sources;
        }
    }
}
