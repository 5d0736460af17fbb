/*
 * Pairs a session header with one other child message as a single protobuf message, with the
 * header first.
 */
package com.crashlytics.android.core;

final class SessionMessage extends ProtobufMessage
{
    public SessionMessage(final SessionHeaderMessage header, final ChildMessage child) {
        // Passes 3 with the header placed before the other child.
        super(3, header, child);
    }
}
