package com.calleto.android;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The device's total memory in bytes, from the MemTotal line of /proc/meminfo; 0 when unreadable.
 */
public class MemoryInfo {

    public static long getTotalMemory() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
            try {
                // e.g. "MemTotal:        3882564 kB"
                String[] parts = reader.readLine().trim().split("\\s+");
                return Long.parseLong(parts[1]) * 1024;
            } finally {
                reader.close();
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
