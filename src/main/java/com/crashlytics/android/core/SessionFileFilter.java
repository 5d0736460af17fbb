/*
 * The match is case-sensitive and on the suffix only: "x.cls" passes, while "x.CLS" and
 * "x.cls.tmp" do not.
 */
package com.crashlytics.android.core;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts session files: names ending in ".cls".
 */
class SessionFileFilter implements FilenameFilter
{
    static final String EXTENSION = ".cls";
    
    @Override
    public boolean accept(final File dir, final String name) {
        return name.endsWith(EXTENSION);
    }
}
