/*
 * Marker type that adds nothing to CompletionCallback, used for the success outcome.
 */
package o;

public interface SuccessCallback extends CompletionCallback {
}
