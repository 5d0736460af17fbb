/*
 * Accepts a file name that the session file filter accepts or that contains
 * "SessionMissingBinaryImages".
 */
package com.crashlytics.android.core;

import java.io.File;
import java.io.FilenameFilter;

class BinaryImagesFileFilter implements FilenameFilter
{
    @Override
    public boolean accept(final File file, final String s) {
        return SessionFiles.FILE_FILTER.accept(file, s) || s.contains("SessionMissingBinaryImages");
    }
}
