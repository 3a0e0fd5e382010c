package o;

public interface ContextElement extends ExecutionContext {
    /**
     * The key that identifies this element.
     */
    ContextKey key();
}
