/*
 * Holds a single SessionFileFilter for callers to share, never reassigned.
 */
package com.crashlytics.android.core;

import java.io.FilenameFilter;

/**
 * The session files of the crash kit.
 */
final class SessionFiles
{
    static final FilenameFilter FILE_FILTER = new SessionFileFilter();
}
