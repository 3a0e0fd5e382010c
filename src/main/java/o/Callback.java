package o;

/**
 * The callback a P2P module call (o.P2PModuleService) hands its result of type T to; nothing here
 * calls on it.
 */
public interface Callback<T> {
}
