package o;

/**
 * A result event of the smart beacon module (o.BeaconEventListener.onResult); the tree names no members.
 */
public interface SmartBeaconEvent {
}
