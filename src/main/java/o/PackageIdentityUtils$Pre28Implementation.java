package o;

/**
 * The implementation an AuthenticationHelpMessage keeps (the name is the tree's); nothing calls on it.
 */
public final class PackageIdentityUtils$Pre28Implementation {
}
