package o;

/**
 * Gives its own resolvers: the default one, and one per priority. ResolverFactory.Companion falls
 * back to these when a factory does not resolve an option itself.
 */
public interface ResolverHost {
    Resolver defaultResolver();

    Resolver resolver(Priority priority);
}
