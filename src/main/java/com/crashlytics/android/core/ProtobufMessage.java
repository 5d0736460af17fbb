/*
 * Each message's byte size is worked out recursively before writing, so its length prefix can come
 * ahead of the content. writeTo emits the tag, the length, its own properties and then each child,
 * depth first. A message without children and without overrides writes an empty body.
 */
package com.crashlytics.android.core;

import java.io.IOException;

/**
 * A length-delimited message in field tag of its parent: its own fields (writeProperties) followed
 * by its nested messages, in the order given.
 */
class ProtobufMessage
{
    private final int tag;
    private final ProtobufMessage[] children;
    
    ProtobufMessage(final int tag, final ProtobufMessage... children) {
        this.tag = tag;
        this.children = children;
    }
    
    /**
     * Bytes writeProperties emits; subclasses with fields override both.
     */
    public int getPropertiesSize() {
        return 0;
    }
    
    public void writeProperties(final CodedOutputStream codedOutputStream) throws IOException {
    }
    
    private int getContentSize() {
        int size = this.getPropertiesSize();
        for (final ProtobufMessage child : this.children) {
            size += child.getSize();
        }
        return size;
    }
    
    /**
     * Bytes writeTo emits: tag, length and content.
     */
    public int getSize() {
        final int contentSize = this.getContentSize();
        // For example, tag 2 with 5 bytes of properties and no children gives 1 + 1 + 5 = 7.
        return CodedOutputStream.computeTagSize(this.tag) + CodedOutputStream.computeRawVarint64Size(contentSize) + contentSize;
    }
    
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        codedOutputStream.writeTag(this.tag, CodedOutputStream.WIRETYPE_LENGTH_DELIMITED);
        // The content size is recomputed over the whole subtree on each writeTo, including once
        // for every child as it is written.
        codedOutputStream.writeRawVarint64(this.getContentSize());
        this.writeProperties(codedOutputStream);
        for (final ProtobufMessage child : this.children) {
            child.writeTo(codedOutputStream);
        }
    }
}
