/*
 * ChildMessage runs its writer once, at construction, to buffer the fields.
 */
package com.crashlytics.android.core;

/**
 * Writes some fields of a session protobuf.
 */
interface ProtobufWriter
{
    void writeTo(final CodedOutputStream codedOutputStream) throws Exception;
}
