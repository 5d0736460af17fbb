/*
 * Immutable value: the identifier, session version and timestamp are set once in the constructor
 * and read through public final fields.
 */
package unnamed;

/**
 * Identifies one session of the crash kit: its id, the version of the app that ran it and its
 * start time in seconds.
 */
public class SessionInfo {
    public final String identifier;
    public final String sessionVersion;
    public final long timestamp;

    public SessionInfo(String identifier, String sessionVersion, long timestamp) {
        this.identifier = identifier;
        this.sessionVersion = sessionVersion;
        this.timestamp = timestamp;
    }
}
