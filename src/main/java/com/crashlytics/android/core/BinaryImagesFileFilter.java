package com.crashlytics.android.core;

import java.io.File;
import java.io.FilenameFilter;

class BinaryImagesFileFilter implements FilenameFilter
{
    @Override
    public boolean accept(final File dir, final String name) {
        // Accepts everything the session file filter accepts, plus any name containing
        // "SessionMissingBinaryImages".
        return SessionFiles.FILE_FILTER.accept(dir, name) || name.contains("SessionMissingBinaryImages");
    }
}
