/*
 * The declared order now, common, lazy also fixes each constant's ordinal.
 */
package com.talrabex.watcher.event;

/**
 * Upload priority of an event: now goes out at once, common in batches, lazy when the lazy
 * interval has passed.
 */
public enum Priority2 {
    now, common, lazy
}
