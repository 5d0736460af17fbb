/*
 * Orders File objects by name in descending order by swapping the operands, so "b" sorts before
 * "a"; non-File arguments throw ClassCastException.
 */
package com.crashlytics.android.core;

import java.io.File;
import java.util.Comparator;

final class FileNameDescComparator implements Comparator
{
    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareNames((File)o, (File)o2);
    }
    
    public int compareNames(final File file, final File file2) {
        return file2.getName().compareTo(file.getName());
    }
}
