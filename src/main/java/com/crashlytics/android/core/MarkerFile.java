/*
 * Keeps a named, empty marker file in the file store's files directory; its presence records a
 * flag that create, isPresent and remove set, test and clear. The File is rebuilt on every call,
 * so the files directory is looked up each time.
 */
package com.crashlytics.android.core;

import java.io.File;
import java.io.IOException;

import unnamed.FileStore;

class MarkerFile
{
    private final String markerName;
    private final FileStore fileStore;
    
    public MarkerFile(final String markerName, final FileStore fileStore) {
        this.markerName = markerName;
        this.fileStore = fileStore;
    }
    
    /**
     * Returns true only when a new file was made; an existing marker gives false, and so does an
     * IOException, which is logged.
     */
    public boolean create() {
        boolean createNewFile = false;
        try {
            createNewFile = this.getFile().createNewFile();
        }
        catch (IOException ex) {
            io.fabric.sdk.android.Fabric.getLogger().error("CrashlyticsCore", "Error creating marker: " + this.markerName, ex);
            return createNewFile;
        }
        return createNewFile;
    }
    
    public boolean isPresent() {
        return this.getFile().exists();
    }
    
    public boolean remove() {
        return this.getFile().delete();
    }
    
    private File getFile() {
        return new File(this.fileStore.getFilesDir(), this.markerName);
    }
}
