package o;

/**
 * An item of SecurityGroups; no caller reads a member of it.
 */
public interface SecurityItem {
}
