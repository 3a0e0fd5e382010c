package o;

/**
 * The priority a ResolverHost gives a resolver for; no caller calls a member of it.
 */
public interface Priority {
}
