/*
 * Serializes a device description straight into a CodedOutputStream as one tagged field per value.
 * Each extra info entry is written by hand as a length-delimited nested message.
 */
package com.crashlytics.android.core;

import java.io.IOException;
import java.util.Map;

/**
 * Writes the device fields of a session, numbered in the order of writeDeviceInfo's parameters.
 * Each extra info entry is a nested message in field 7: key (1) and value (2) as strings.
 */
final class SessionProtobufHelper
{
    static void writeDeviceInfo(final CodedOutputStream out, final int architecture, final String model, final int processorCount, final long totalRam, final long diskSpace, final boolean isEmulator, final Map<?, ?> extraInfo, final int state, final String manufacturer, final String product) throws IOException {
        out.writeLong(1, architecture);
        out.writeString(2, model);
        out.writeLong(3, processorCount);
        out.writeLong(4, totalRam);
        out.writeLong(5, diskSpace);
        out.writeBool(6, isEmulator);
        // String.valueOf turns null keys or values into the text null. An empty map writes no
        // field 7 at all. Entries follow the map's own iteration order.
        for (final Map.Entry<?, ?> entry : extraInfo.entrySet()) {
            final ByteString key = ByteString.copyFromUtf8(String.valueOf(entry.getKey()));
            final ByteString value = ByteString.copyFromUtf8(String.valueOf(entry.getValue()));
            out.writeTag(7, CodedOutputStream.WIRETYPE_LENGTH_DELIMITED);
            // The nested length has to come before its fields, so it is computed up front. Both
            // computeBytesSize calls must use the same field numbers and values as the two
            // writeBytes calls below, or the prefix will not match what is written.
            out.writeRawVarint64(CodedOutputStream.computeBytesSize(1, key) + CodedOutputStream.computeBytesSize(2, value));
            out.writeBytes(1, key);
            out.writeBytes(2, value);
        }
        out.writeLong(8, state);
        out.writeString(9, manufacturer);
        out.writeString(10, product);
    }
}
