/*
 * Orders File objects by name in ascending lexicographic order; arguments that are not Files make
 * the cast throw ClassCastException.
 */
package com.crashlytics.android.core;

import java.io.File;
import java.util.Comparator;

final class FileNameAscComparator implements Comparator
{
    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareNames((File)o, (File)o2);
    }
    
    public int compareNames(final File file, final File file2) {
        return file.getName().compareTo(file2.getName());
    }
}
