package o;

/**
 * How a member is inherited.
 */
public interface InheritanceKind {
}
