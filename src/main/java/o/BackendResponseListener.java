package o;

/**
 * Receives the outcome of one request sent through the walletapp HTTP stack: the tree's
 * ResponseTypeProvider under the name the stack's callers use.
 */
public interface BackendResponseListener<S, T> extends ResponseTypeProvider<S, T> {
}
