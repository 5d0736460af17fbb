/*
 * Records are added at the tail and removed from the head. Header values and record lengths are
 * big-endian 4-byte integers, and the header is rewritten after each add or remove. The file's
 * length is fixed when it is created, so adding fails once the ring is full instead of growing the
 * file. Every public method is synchronized on the queue.
 */
package io.fabric.sdk.android.services.common;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.NoSuchElementException;

/**
 * A first-in first-out queue of byte records in one file of fixed length: a 16-byte header (file
 * length, element count, first and last element positions), then a ring of records, each a 4-byte
 * length and its data, that wraps from the end of the file back to the end of the header.
 */
public class QueueFile implements Closeable {
    /**
     * Positions below this belong to the header, so records start at 16 and a wrapped read or
     * write resumes there.
     */
    static final int HEADER_LENGTH = 16;
    final RandomAccessFile file;
    private final int fileLength;
    private int elementCount;
    private QueueFileElement first;
    private QueueFileElement last;
    /**
     * Scratch space for a 4-byte length, shared by add and readElement; callers hold the queue's
     * lock, except in the constructor.
     */
    private final byte[] buffer = new byte[4];

    /**
     * Opens the queue in path, or makes a new empty one of fileLength bytes there.
     */
    public QueueFile(File path, int fileLength) throws IOException {
        this.file = new RandomAccessFile(path, "rw");
        // A file shorter than a header is treated as new and is sized and given an empty header.
        // An existing file keeps the length stored in its header, and the fileLength argument is
        // then ignored.
        if (this.file.length() < HEADER_LENGTH) {
            this.file.setLength(fileLength);
            writeHeader(fileLength, 0, 0, 0);
        }
        this.file.seek(0);
        this.fileLength = this.file.readInt();
        this.elementCount = this.file.readInt();
        int firstPosition = this.file.readInt();
        int lastPosition = this.file.readInt();
        // With no records, first and last stay null and their header positions are 0.
        if (this.elementCount > 0) {
            this.first = readElement(firstPosition);
            this.last = readElement(lastPosition);
        }
    }

    static <T> T nonNull(T t, String name) {
        if (t == null) {
            throw new NullPointerException(name);
        }
        return t;
    }

    int wrapPosition(int position) {
        // Wraps at most once: with fileLength 4096, position 4100 becomes 16 + 4100 - 4096 = 20.
        // Callers must therefore pass positions below 2 * fileLength - 16.
        return position < this.fileLength ? position : HEADER_LENGTH + position - this.fileLength;
    }

    void read(int position, byte[] buffer, int offset, int count) throws IOException {
        position = wrapPosition(position);
        // This is the number of bytes that fit before the end of the file: with fileLength 4096,
        // reading 4 bytes at 4094 reads 2 there and the other 2 from position 16.
        int beforeEnd = Math.min(count, this.fileLength - position);
        this.file.seek(position);
        this.file.readFully(buffer, offset, beforeEnd);
        if (beforeEnd < count) {
            this.file.seek(HEADER_LENGTH);
            this.file.readFully(buffer, offset + beforeEnd, count - beforeEnd);
        }
    }

    private void write(int position, byte[] buffer, int offset, int count) throws IOException {
        position = wrapPosition(position);
        // A write that crosses the end of the file is split the same way read splits a read.
        int beforeEnd = Math.min(count, this.fileLength - position);
        this.file.seek(position);
        this.file.write(buffer, offset, beforeEnd);
        if (beforeEnd < count) {
            this.file.seek(HEADER_LENGTH);
            this.file.write(buffer, offset + beforeEnd, count - beforeEnd);
        }
    }

    public synchronized boolean isEmpty() {
        return this.elementCount == 0;
    }

    /**
     * Bytes the records take, their length fields included.
     */
    public synchronized int usedBytes() {
        if (this.elementCount == 0) {
            return 0;
        }
        // The end of the last record is its position plus its 4-byte length field plus its data.
        int end = this.last.position + 4 + this.last.length;
        // Not wrapped: with first at 16 and a 20-byte last record at 100, end is 124 and 108 bytes
        // are used.
        if (this.last.position >= this.first.position) {
            return end - this.first.position;
        }
        // Wrapped: with fileLength 4096, first at 4000 and a 10-byte last record at 40, end is 54,
        // giving 54 + 4096 - 4000 - 16 = 134, that is, 96 bytes up to the end of the file plus 38
        // after the header.
        return end + this.fileLength - this.first.position - HEADER_LENGTH;
    }

    public synchronized boolean hasSpaceFor(int dataLength) {
        // Capacity is the file length minus the header, so a 4096-byte file holds at most 4080
        // bytes of records, each costing 4 bytes more than its data.
        return usedBytes() + 4 + dataLength <= this.fileLength - HEADER_LENGTH;
    }

    /**
     * Adds a record at the end; throws IOException when it does not fit.
     */
    public synchronized void add(byte[] data) throws IOException {
        nonNull(data, "data");
        if (!hasSpaceFor(data.length)) {
            throw new IOException("QueueFile is full");
        }
        // An empty queue always restarts at the end of the header; otherwise the record goes right
        // after the last record's data, wrapped.
        int position = isEmpty() ? HEADER_LENGTH : wrapPosition(this.last.position + 4 + this.last.length);
        writeInt(this.buffer, data.length);
        write(position, this.buffer, 0, 4);
        // position + 4 is wrapped again inside write, so the data can start at 16 when the length
        // field ends exactly at the end of the file.
        write(position + 4, data, 0, data.length);
        QueueFileElement element = new QueueFileElement(position, data.length);
        // Checked before elementCount is raised, so the first record added to an empty queue
        // becomes both first and last.
        if (isEmpty()) {
            this.first = element;
        }
        this.last = element;
        this.elementCount++;
        // The header is written last, only after the record's bytes are in place.
        writeHeader(this.fileLength, this.elementCount, this.first.position, this.last.position);
    }

    /**
     * Removes the oldest record.
     */
    public synchronized void remove() throws IOException {
        if (isEmpty()) {
            // Throws an unchecked exception on an empty queue, unlike the IOException add throws
            // when the queue is full.
            throw new NoSuchElementException();
        }
        this.elementCount--;
        if (this.elementCount == 0) {
            this.first = null;
            this.last = null;
            // An emptied queue resets its header, so the next add starts again at position 16.
            writeHeader(this.fileLength, 0, 0, 0);
        } else {
            // Only the head moves; the old record's bytes stay in the file until they are
            // overwritten.
            this.first = readElement(wrapPosition(this.first.position + 4 + this.first.length));
            writeHeader(this.fileLength, this.elementCount, this.first.position, this.last.position);
        }
    }

    /**
     * Hands each record, oldest first, to the reader as a stream of its data.
     */
    public synchronized void forEach(ElementReader reader) throws IOException {
        // Starts at the head and follows each record's length to the next one, wrapping at the end
        // of the file; with no records the loop does not run.
        int position = this.first == null ? HEADER_LENGTH : this.first.position;
        for (int i = 0; i < this.elementCount; i++) {
            QueueFileElement element = readElement(position);
            // An exception from the reader stops the walk and reaches the caller.
            reader.read(new QueueFileInputStream(this, element), element.length);
            position = wrapPosition(element.position + 4 + element.length);
        }
    }

    private QueueFileElement readElement(int position) throws IOException {
        // Reads only the 4-byte length; the data is left for the stream to read.
        read(position, this.buffer, 0, 4);
        return new QueueFileElement(position, readInt(this.buffer));
    }

    private void writeHeader(int fileLength, int elementCount, int firstPosition, int lastPosition) throws IOException {
        this.file.seek(0);
        this.file.writeInt(fileLength);
        this.file.writeInt(elementCount);
        this.file.writeInt(firstPosition);
        this.file.writeInt(lastPosition);
    }

    private static void writeInt(byte[] buffer, int value) {
        // Big-endian, the same byte order that RandomAccessFile's readInt and writeInt use for the
        // header.
        buffer[0] = (byte) (value >> 24);
        buffer[1] = (byte) (value >> 16);
        buffer[2] = (byte) (value >> 8);
        buffer[3] = (byte) value;
    }

    private static int readInt(byte[] buffer) {
        // Masking with 0xff stops sign extension: a byte of 0x80 would otherwise become -128 and
        // set all the high bits.
        return (buffer[0] & 0xff) << 24 | (buffer[1] & 0xff) << 16 | (buffer[2] & 0xff) << 8 | (buffer[3] & 0xff);
    }

    @Override
    public synchronized void close() throws IOException {
        this.file.close();
    }
}
