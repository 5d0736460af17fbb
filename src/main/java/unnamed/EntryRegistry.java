package unnamed;

import android.util.SparseArray;

public interface EntryRegistry {
    SparseArray<TsPayloadReader> getEntries();
    TsPayloadReader getOrCreate(int pid, EsInfo esInfo);
}
