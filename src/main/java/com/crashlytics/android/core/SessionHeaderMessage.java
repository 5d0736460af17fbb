/*
 * Groups a session identifier message between two child messages as one protobuf message, and the
 * constructor fixes the order of its parts.
 */
package com.crashlytics.android.core;

final class SessionHeaderMessage extends ProtobufMessage
{
    public SessionHeaderMessage(final SessionIdentifierMessage sessionIdentifierMessage, final ChildMessage leading, final ChildMessage trailing) {
        // Passes 1 and the children in the order leading, session identifier, trailing.
        super(1, leading, sessionIdentifierMessage, trailing);
    }
}
