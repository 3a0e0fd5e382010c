/*
 * Marker type that adds nothing to CompletionCallback, used for the success-dismiss outcome.
 */
package o;

public interface SuccessDismissCallback extends CompletionCallback {
}
