/*
 * Tracks cache entries on disk in access order and records every change as a line in an
 * append-only journal. completeEdit commits an editor's result: it moves dirty files onto clean
 * ones, adjusts the running size and appends a CLEAN or REMOVE line. removeEntry and trimToSize
 * evict the least recently used entries. When size exceeds maxSize or redundant journal lines
 * build up, cleanup is queued on the executor, and rebuildJournal rewrites the journal from the
 * live entries. completeEdit, rebuildJournal, flush and close synchronize on the cache instance.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import okio.BufferedSink;

public final class DiskLruCache implements Closeable, Flushable{
    /**
     * Keys are 1 to 120 characters drawn from lowercase letters, digits, underscore and hyphen.
     */
    static final Pattern LEGAL_KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");
    //Entry写入journal时需要的标识符
    static final String CLEAN = "CLEAN";
    static final String REMOVE = "REMOVE";

    FileOperations fs;
    File directory;
    //每个entry的读取文件个数
    int valueCount;
    private long maxSize;
    boolean initialized;
    boolean closed;

    private Executor executor;
    // Trims the cache and rebuilds the journal when needed, on the executor.
    private Runnable cleanupRunnable = () -> {
        try {
            new JournalCleanupTask(this).call();
        } catch (Exception e) {
            // A failed cleanup is remembered here; the flag is cleared again only when trimToSize
            // finishes its loop.
            mostRecentTrimFailed = true;
        }
    };

    DiskLruCache(FileOperations fs, File directory, int valueCount, long maxSize, Executor executor) {
        this.fs = fs;
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.executor = executor;
    }

    synchronized void completeEdit(DiskCacheEditor editor, boolean success) throws IOException {
        DiskCacheEntry entry = editor.entry;
        // Only the editor currently attached to the entry may commit it; a detached or stale
        // editor gets IllegalStateException.
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        //新建的entry必须给每个索引写入值，脏文件缺失则放弃编辑
        if (success && !entry.readable) {
            for (int i = 0; i < valueCount; i++) {
                if (!editor.written[i]) {
                    editor.abort();
                    throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                }
                // A missing dirty file for a new entry aborts the whole edit and returns before
                // anything is journaled.
                if (!fs.exists(entry.dirtyFiles[i])) {
                    editor.abort();
                    return;
                }
            }
        }
        // On success, each existing dirty file replaces its clean file; an index with no dirty
        // file keeps its old value, so an update may rewrite only some indexes.
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.dirtyFiles[i];
            if (success) {
                //存在就写入对应的真实文件
                if (fs.exists(dirty)) {
                    File clean = entry.cleanFiles[i];
                    fs.copy(dirty, clean);
                    fs.delete(dirty);
                    long oldLength = entry.lengths[i];
                    long newLength = fs.length(clean);
                    entry.lengths[i] = newLength;
                    // Size tracks the byte difference: with size 1000, an old length of 100 and a
                    // new length of 250, size becomes 1150.
                    size = size - oldLength + newLength;
                }
            } else {
                //不成功直接删除
                fs.delete(dirty);
            }
        }
        //编辑次数加一
        redundantOpCount++;
        entry.currentEditor = null;
        //如果是可读的即真实地，写狂日志吧
        if (entry.readable | success) {
            entry.readable = true;
            BufferedSink sink = journalWriter;
            sink.writeUtf8(CLEAN).writeByte(' ');
            sink.writeUtf8(entry.key);
            sink.writeUtf8(entry.getLengths());
            sink.writeByte('\n');
            //成功的新的序列值
            if (success) {
                // Only successful commits take a new sequence number, so a failed edit on a
                // readable entry keeps its old one.
                entry.sequenceNumber = nextSequenceNumber++;
            }
        } else {
            //不可读，就是删除了吧，写去日志
            lruEntries.remove(entry.key);
            journalWriter.writeUtf8(REMOVE).writeByte(' ');
            journalWriter.writeUtf8(entry.key);
            journalWriter.writeByte('\n');
        }
        // Flushing here pushes the CLEAN or REMOVE line to the sink before control returns.
        journalWriter.flush();

        // Cleanup is queued rather than run inline, so the caller holding the lock does not evict
        // entries itself.
        if (size > maxSize || journalRebuildRequired()) {
            executor.execute(cleanupRunnable);
        }
    }
    /**
     * Needs at least 2000 redundant operations and no fewer operations than live entries: 2500
     * operations with 3000 entries gives false, and 2500 with 100 gives true.
     */
    boolean journalRebuildRequired() {
        final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;
        return redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD //
                && redundantOpCount >= lruEntries.size();
    }
    // Writes a new journal that holds only the live entries, then appends to it from here on.
    synchronized void rebuildJournal() throws IOException {
        // The old writer is closed before a fresh sink overwrites the file.
        if (journalWriter != null) journalWriter.close();
        File journal = new File(directory, "journal");
        BufferedSink writer = okio.Okio.buffer(okio.Okio.sink(journal));
        for (DiskCacheEntry entry : lruEntries.values()) {
            // Entries still being edited are written as DIRTY without lengths, because their final
            // sizes are not known yet.
            if (entry.currentEditor != null) {
                writer.writeUtf8("DIRTY ").writeUtf8(entry.key).writeByte('\n');
            } else {
                writer.writeUtf8(CLEAN).writeByte(' ').writeUtf8(entry.key).writeUtf8(entry.getLengths()).writeByte('\n');
            }
        }
        writer.close();
        // Later operations append to the rewritten file instead of replacing it.
        journalWriter = okio.Okio.buffer(okio.Okio.appendingSink(journal));
    }
    boolean mostRecentTrimFailed;
    int redundantOpCount;
    private long nextSequenceNumber;
    boolean removeEntry(DiskCacheEntry entry) throws IOException {
        if (entry.currentEditor != null) {
            // Any in-progress editor is detached before the files under it are deleted.
            entry.currentEditor.detach();
        }
        for (int i = 0; i < valueCount; i++) {
            fs.delete(entry.cleanFiles[i]);
            // Each value's length is subtracted and then zeroed, so the size total matches the
            // deleted files.
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        //编辑次数加一
        redundantOpCount++;
        // The REMOVE line is written but not flushed here; flush or a later completeEdit pushes it
        // out.
        journalWriter.writeUtf8(REMOVE).writeByte(' ').writeUtf8(entry.key).writeByte('\n');
        lruEntries.remove(entry.key);
        //又是重构
        if (journalRebuildRequired()) {
            executor.execute(cleanupRunnable);
        }
        return true;
    }
    public synchronized boolean isClosed() {
        return closed;
    }

    private synchronized void checkNotClosed() {
        if (isClosed()) {
            throw new IllegalStateException("cache is closed");
        }
    }
    @Override public synchronized void flush() throws IOException {
        // Before initialization there is no journal writer, so flush does nothing.
        if (!initialized) return;
        checkNotClosed();
        trimToSize();
        journalWriter.flush();
    }

    @Override public synchronized void close() throws IOException {
        // Closing a cache that is uninitialized or already closed only sets the flag.
        if (!initialized || closed) {
            closed = true;
            return;
        }
        // Copying for safe iteration.
        for (DiskCacheEntry entry : lruEntries.values().toArray(new DiskCacheEntry[lruEntries.size()])) {
            if (entry.currentEditor != null) {
                entry.currentEditor.abort();
            }
        }
        trimToSize();
        journalWriter.close();
        journalWriter = null;
        closed = true;
    }
    BufferedSink journalWriter;
    /**
     * Because lruEntries iterates in access order, the first value is the least recently used
     * entry, so eviction runs from the oldest access until size fits within maxSize.
     */
    void trimToSize() throws IOException {
        while (size > maxSize) {
            DiskCacheEntry toEvict = lruEntries.values().iterator().next();
            removeEntry(toEvict);
        }
        mostRecentTrimFailed = false;
    }
    private long size;
    /**
     * The access-order flag set to true makes get and put move an entry to the end of the
     * iteration order.
     */
    LinkedHashMap<String, DiskCacheEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
}
