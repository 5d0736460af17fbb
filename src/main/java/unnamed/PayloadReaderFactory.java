package unnamed;

import android.util.SparseArray;

public interface PayloadReaderFactory {
    SparseArray<PlaybackSource> getEntries();
    PlaybackSource getOrCreate(int pid, EsInfo esInfo);
}
