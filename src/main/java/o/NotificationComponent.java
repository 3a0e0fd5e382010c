package o;

/**
 * Base of the notification parts (NotificationSender); it declares no members.
 */
public interface NotificationComponent {
}
