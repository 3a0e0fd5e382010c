/*
 * Holds one shared qualified name for the experimental coroutines Continuation type, built once by
 * the static initializer.
 */
package o;

public final class ContinuationTypeHolder
{
    private static final QualifiedName CONTINUATION;
    
    public static final QualifiedName getContinuation() {
        return ContinuationTypeHolder.CONTINUATION;
    }
    
    static {
        CONTINUATION = new QualifiedName("kotlin.coroutines.experimental.Continuation");
    }
}
