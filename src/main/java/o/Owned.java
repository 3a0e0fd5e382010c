package o;

/**
 * Something with an owner (ElementVisitor is one); no caller calls a member of it.
 */
public interface Owned {
}
