/*
 * Called once per record, oldest first; an IOException thrown here stops the iteration.
 */
package io.fabric.sdk.android.services.common;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one record of a QueueFile: a stream of its data and the data's length.
 */
public interface ElementReader {
    void read(InputStream inputStream, int length) throws IOException;
}
