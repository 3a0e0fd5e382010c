package common;

/**
 * The issuer's configuration of the funding sources (accounts and cards) that the settings screens
 * are injected with; they read none of it, and the issuer's implementation is not in the tree.
 */
public interface FundingSourceConfig {
}
