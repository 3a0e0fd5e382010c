/*
 * Narrows HasParent's getParent so that the parent is typed as Node.
 */
package o;

public interface NodeWithParent extends HasParent {
    @Override
    Node getParent();
}
