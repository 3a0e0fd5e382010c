package o;

/**
 * The option a ResolverFactory resolves; no caller calls a member of it.
 */
public interface Option {
}
