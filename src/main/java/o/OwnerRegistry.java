package o;

/**
 * The registry of owners that OwnersModel (and the session and shortcut factories) are made with;
 * no member is called.
 */
public interface OwnerRegistry {
}
