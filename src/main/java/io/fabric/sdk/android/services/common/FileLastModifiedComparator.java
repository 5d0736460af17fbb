/*
 * Orders files by modification time, oldest first, so sorting a list puts the least recently
 * changed file at the front.
 */
package io.fabric.sdk.android.services.common;

import java.io.File;
import java.util.Comparator;

final class FileLastModifiedComparator implements Comparator<File> {
    FileLastModifiedComparator() {
    }

    @Override
    public int compare(File f1, File f2) {
        return compareByLastModified(f1, f2);
    }

    public int compareByLastModified(File lValue, File rValue) {
        return Long.compare(lValue.lastModified(), rValue.lastModified());
    }
}
