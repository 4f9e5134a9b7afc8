/*
 * Holds one synced entry's name, id and timestamp, a dirty flag that starts false, and a
 * persistence flag with sent and expiry times.
 */
package unnamed;

public final class SyncRecord {
    public final String name;
    public final String id;
    public final long timestamp;
    public boolean dirty;
    public final boolean persistent;
    public final long sentAt;
    public final long expiresAt;

    /**
     * The short form sets persistent to false and both sentAt and expiresAt to 0.
     */
    public SyncRecord(long timestamp, String name, String id) {
        this(name, id, timestamp, false, 0L, 0L);
    }

    public SyncRecord(String name, String id, long timestamp, boolean persistent, long sentAt, long expiresAt) {
        this.name = name;
        this.id = id;
        this.timestamp = timestamp;
        this.dirty = false;
        this.persistent = persistent;
        this.sentAt = sentAt;
        this.expiresAt = expiresAt;
    }
}
