/*
 * Deletes matching files in a directory until no more than a given number remain. Files are
 * removed in the order the comparator sorts them, so those sorted first are deleted first. The
 * short overload matches files with the session file filter.
 */
package com.crashlytics.android.core;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

final class FileTrimmer
{
    private static final FilenameFilter sessionFileFilter;
    
    static {
        sessionFileFilter = new SessionFileFilter();
    }
    
    static int trimFiles(final File directory, final int maxCount, final Comparator<File> comparator) {
        return trimFiles(directory, FileTrimmer.sessionFileFilter, maxCount, comparator);
    }
    
    static int trimFiles(final File directory, final FilenameFilter filenameFilter, final int maxCount, final Comparator<File> comparator) {
        final File[] listFiles = directory.listFiles(filenameFilter);
        // listFiles returns null when the directory does not exist or cannot be read; nothing is
        // trimmed then and 0 is returned.
        if (listFiles == null) {
            return 0;
        }
        int remaining = listFiles.length;
        Arrays.sort(listFiles, comparator);
        for (final File listedFile : listFiles) {
            if (remaining <= maxCount) {
                break;
            }
            // For example, with 7 matching files and maxCount 5, the first two sorted files are
            // deleted and 5 is returned.
            listedFile.delete();
            --remaining;
        }
        return remaining;
    }
}
