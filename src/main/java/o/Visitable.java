package o;

/**
 * Something that ElementVisitor is: it takes a visit. No caller calls a member of it.
 */
public interface Visitable {
}
