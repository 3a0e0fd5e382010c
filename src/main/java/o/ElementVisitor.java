/*
 * Callback type that receives an Element through visit and is also Visitable and Owned.
 */
package o;

public interface ElementVisitor extends Visitable, Owned
{
    void visit(final Element element);
}
