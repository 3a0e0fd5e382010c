package o;

/**
 * Listener for the token results of a TokenOwner; the class that implements it is built through
 * a hidden class lookup (ListenTokensAsFlowCoroutine).
 */
public interface TokensWrapperListener {
}
