package o;

/**
 * A hook that does its work when it is built (InitializationHook); it declares no members.
 */
public interface Hook {
}
