/*
 * Holds device facts captured earlier and, when asked to write, passes them to
 * SessionProtobufHelper.writeDeviceInfo, which encodes them into the coded output stream. The
 * build's model, manufacturer and product names are added at that point; they are read from Build
 * when writing rather than stored. The CrashController is kept but not used by the write itself.
 */
package com.crashlytics.android.core;

import android.os.Build;

import java.util.Map;

class DeviceInfoWriter implements ProtobufWriter
{
    final int architecture;
    final long diskSpace;
    final Map extraInfo;
    final boolean isEmulator;
    final int processorCount;
    final CrashController controller;
    final int state;
    final long totalRam;
    
    DeviceInfoWriter(final CrashController controller, final int architecture, final int processorCount, final long totalRam, final long diskSpace, final boolean isEmulator, final Map extraInfo, final int state) {
        this.controller = controller;
        this.architecture = architecture;
        this.processorCount = processorCount;
        this.totalRam = totalRam;
        this.diskSpace = diskSpace;
        this.isEmulator = isEmulator;
        this.extraInfo = extraInfo;
        this.state = state;
    }
    
    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws Exception {
        // The argument order must match writeDeviceInfo's parameters, with the Build values placed
        // between the stored fields.
        SessionProtobufHelper.writeDeviceInfo(codedOutputStream, this.architecture, Build.MODEL, this.processorCount, this.totalRam, this.diskSpace, this.isEmulator, this.extraInfo, this.state, Build.MANUFACTURER, Build.PRODUCT);
    }
}
