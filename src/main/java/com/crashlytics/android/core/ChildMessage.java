/*
 * The writer runs once, in the constructor, into an in-memory buffer, so any exception it throws
 * comes out of the constructor. The parent's writeTo supplies this message's tag and length, and
 * writeProperties then copies the buffered bytes as they are. No children are passed to super, so
 * the buffer is the whole content.
 */
package com.crashlytics.android.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A nested message whose fields a ProtobufWriter writes. They are written once, when constructed,
 * into a buffer, so that their size is known before the message is written.
 */
class ChildMessage extends ProtobufMessage
{
    private final byte[] properties;
    
    ChildMessage(final int tag, final ProtobufWriter writer) throws Exception {
        super(tag);
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        writer.writeTo(new CodedOutputStream(buffer));
        this.properties = buffer.toByteArray();
    }
    
    @Override
    public int getPropertiesSize() {
        // The buffer's length, which matches exactly what writeProperties emits, so size prefixes
        // computed from it are correct.
        return this.properties.length;
    }
    
    @Override
    public void writeProperties(final CodedOutputStream codedOutputStream) throws IOException {
        codedOutputStream.writeRawBytes(this.properties);
    }
}
