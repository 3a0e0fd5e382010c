package o;

/**
 * One stored spotlight impression: when it was seen, its id and its message type.
 */
public final class ImpressionEntry {
    public final long timestamp;
    public final String id;
    public final String messageTypeId;

    public ImpressionEntry(long timestamp, String id, String messageTypeId) {
        this.timestamp = timestamp;
        this.id = id;
        this.messageTypeId = messageTypeId;
    }
}
