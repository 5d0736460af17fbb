/*
 * Encodes a session's identifier, session version and timestamp as protobuf fields 1, 2 and 3. The
 * three values are copied out of the SessionInfo when the message is constructed.
 */
package com.crashlytics.android.core;

import java.io.IOException;

import unnamed.SessionInfo;

final class SessionIdentifierMessage extends ProtobufMessage
{
    private final String identifier;
    private final String sessionVersion;
    private final long timestamp;
    
    public SessionIdentifierMessage(final SessionInfo sessionInfo) {
        super(3);
        this.identifier = sessionInfo.identifier;
        this.sessionVersion = sessionInfo.sessionVersion;
        this.timestamp = sessionInfo.timestamp;
    }
    
    @Override
    public int getPropertiesSize() {
        // This size must equal what writeProperties emits, so both use the same field numbers and
        // the same UTF-8 encoding of the strings; the strings are encoded again on every call.
        return CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(this.identifier)) + CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(this.sessionVersion)) + CodedOutputStream.computeLongSize(3, this.timestamp);
    }
    
    @Override
    public void writeProperties(final CodedOutputStream codedOutputStream) throws IOException {
        codedOutputStream.writeBytes(1, ByteString.copyFromUtf8(this.identifier));
        codedOutputStream.writeBytes(2, ByteString.copyFromUtf8(this.sessionVersion));
        codedOutputStream.writeLong(3, this.timestamp);
    }
}
