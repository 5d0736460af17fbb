/*
 * Integer.MIN_VALUE serves as a sentinel twice: as programNumber it means no prefix, and as
 * trackId it means no id yet. With programNumber 3, firstTrackId 0 and increment 100, the first
 * generateNewId gives track 0 and format "3/0", and the next gives 100 and "3/100". Both getters
 * throw until generateNewId has run once.
 */
package unnamed;

/**
 * Hands out track ids (firstTrackId, then by trackIdIncrement) and the format ids made from them,
 * prefixed with the program number when there is one.
 */
public final class TrackIdGenerator {
    private final String formatIdPrefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    private int trackId;
    private String formatId;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this(Integer.MIN_VALUE, firstTrackId, trackIdIncrement);
    }

    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.formatIdPrefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.trackId = Integer.MIN_VALUE;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
        formatId = formatIdPrefix + trackId;
    }

    public int getTrackId() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called first");
        }
        return trackId;
    }

    public String getFormatId() {
        if (formatId == null) {
            throw new IllegalStateException("generateNewId() must be called first");
        }
        return formatId;
    }
}
