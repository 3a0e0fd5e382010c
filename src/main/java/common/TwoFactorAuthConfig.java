package common;

/**
 * The issuer's two-factor authentication features that the account screens are injected with; they
 * read none of it, and the issuer's implementation is not in the tree.
 */
public interface TwoFactorAuthConfig {
}
