package o;

/**
 * Holder of the user's tokens. Its token listeners are registered and removed through the hidden
 * class lookups (ListenTokensAsFlowCoroutine), so no member is called on it directly.
 */
public interface TokenOwner {
}
