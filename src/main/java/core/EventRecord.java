package core;

import ch.melrivel.blepairing.InternalEvent;

/**
 * One entry of the beacon scan and pairing log: when it happened, what happened and its JSON data (may be null).
 */
public final class EventRecord {
    public final long timestamp;
    public final InternalEvent type;
    public final String data;

    public EventRecord(long timestamp, InternalEvent type, String data) {
        this.timestamp = timestamp;
        this.type = type;
        this.data = data;
    }
}
