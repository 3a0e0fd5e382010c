package o;

/**
 * The visitor receives caller-supplied data and returns its own result type.
 */
public interface Node extends Named, Annotated {
    <R, D> R execute(NodeVisitor<R, D> visitor, D data);

    Node reset();

    Node getParent();
}
