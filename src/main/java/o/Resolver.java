package o;

/**
 * What a ResolverHost or ResolverFactory resolves to; no caller calls a member of it.
 */
public interface Resolver {
}
