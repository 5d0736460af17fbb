package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import okio.F5WJUH;

public final class DiskLruCache implements Closeable, Flushable{
    static final Pattern LEGAL_KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");
    //Entry写入journal时需要的标识符
    static final String CLEAN = "CLEAN";
    static final String REMOVE = "REMOVE";

    FileOperations fs;
    //每个entry的读取文件个数
    int valueCount;
    private long maxSize;
    boolean initialized;
    boolean closed;

    private Executor executor;
    private Runnable cleanupRunnable;

    synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        if (entry.editor != editor) {
            throw new IllegalStateException();
        }
        //新建的entry必须给每个索引写入值，脏文件缺失则放弃编辑
        if (success && !entry.readable) {
            for (int i = 0; i < valueCount; i++) {
                if (!editor.written[i]) {
                    editor.abort();
                    throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                }
                if (!fs.exists(entry.dirtyFiles[i])) {
                    editor.abort();
                    return;
                }
            }
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.dirtyFiles[i];
            if (success) {
                //存在就写入对应的真实文件
                if (fs.exists(dirty)) {
                    File clean = entry.cleanFiles[i];
                    fs.copy(dirty, clean);
                    long oldLength = entry.lengths[i];
                    long newLength = fs.length(clean);
                    entry.lengths[i] = newLength;
                    size = size - oldLength + newLength;
                }
            } else {
                //不成功直接删除
                fs.delete(dirty);
            }
        }
        //编辑次数加一
        redundantOpCount++;
        entry.editor = null;
        //如果是可读的即真实地，写狂日志吧
        if (entry.readable | success) {
            entry.readable = true;
            F5WJUH sink = journalWriter;
            sink.X7Jtfr(CLEAN).qEe1iZ(' ');
            sink.X7Jtfr(entry.key);
            entry.writeLengths(sink);
            sink.qEe1iZ('\n');
            //成功的新的序列值
            if (success) {
                entry.sequenceNumber = nextSequenceNumber++;
            }
        } else {
            //不可读，就是删除了吧，写去日志
            lruEntries.remove(entry.key);
            journalWriter.X7Jtfr(REMOVE).qEe1iZ(' ');
            journalWriter.X7Jtfr(entry.key);
            journalWriter.qEe1iZ('\n');
        }
        journalWriter.flush();

        if (size > maxSize || journalRebuildRequired()) {
            executor.execute(cleanupRunnable);
        }
    }
    boolean journalRebuildRequired() {
        final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;
        return redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD //
                && redundantOpCount >= lruEntries.size();
    }
    boolean mostRecentTrimFailed;
    int redundantOpCount;
    private long nextSequenceNumber;
    boolean removeEntry(Entry entry) throws IOException {
        if (entry.editor != null) {
            entry.editor.detach();
        }
        for (int i = 0; i < valueCount; i++) {
            fs.delete(entry.cleanFiles[i]);
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        //编辑次数加一
        redundantOpCount++;
        journalWriter.X7Jtfr(REMOVE).qEe1iZ(' ').X7Jtfr(entry.key).qEe1iZ('\n');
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
        if (!initialized) return;
        checkNotClosed();
        trimToSize();
        journalWriter.flush();
    }

    @Override public synchronized void close() throws IOException {
        if (!initialized || closed) {
            closed = true;
            return;
        }
        // Copying for safe iteration.
        for (Entry entry : lruEntries.values().toArray(new Entry[lruEntries.size()])) {
            if (entry.editor != null) {
                entry.editor.abort();
            }
        }
        trimToSize();
        journalWriter.close();
        journalWriter = null;
        closed = true;
    }
    F5WJUH journalWriter;
    void trimToSize() throws IOException {
        while (size > maxSize) {
            Entry toEvict = lruEntries.values().iterator().next();
            removeEntry(toEvict);
        }
        mostRecentTrimFailed = false;
    }
    private long size;
    LinkedHashMap<String, Entry> lruEntries;
}
