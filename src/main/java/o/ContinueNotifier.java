package o;

/**
 * A step that moves its flow on when the user continues.
 */
public interface ContinueNotifier {
    void notifyContinue();
}
