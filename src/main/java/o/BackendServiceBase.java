package o;

/**
 * Base of the module services that send their requests through the walletapp HTTP stack; the tree
 * shows no member they share.
 */
public abstract class BackendServiceBase {
}
