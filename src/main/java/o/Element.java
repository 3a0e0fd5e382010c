package o;

/**
 * An element that an ElementVisitor visits; no caller calls a member of it.
 */
public interface Element {
}
