package o;

/**
 * A notification that a NotificationSender sends or shows; no member is called.
 */
public interface AppNotification {
}
