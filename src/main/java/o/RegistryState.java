package o;

/**
 * The saved state of a HandlerRegistry; no caller calls a member of it.
 */
public interface RegistryState {
}
