/*
 * Gives access to the transport stream payload readers by PID, made on first request from the
 * stream's EsInfo.
 */
package unnamed;

import android.util.SparseArray;

public interface PayloadReaderFactory {
    SparseArray<TsPayloadReader> getEntries();
    TsPayloadReader getOrCreate(int pid, EsInfo esInfo);
}
