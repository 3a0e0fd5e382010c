package o;

/**
 * Access level of a member.
 */
public interface AccessLevel {
}
