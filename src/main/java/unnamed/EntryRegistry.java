package unnamed;

import android.util.SparseArray;

public interface EntryRegistry {
    SparseArray<PlaybackSource> getEntries();
    PlaybackSource getOrCreate(int pid, EsInfo esInfo);
}
