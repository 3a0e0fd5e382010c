package o;

/**
 * A dotted, fully qualified name such as "kotlin.coroutines.experimental.Continuation".
 */
public final class QualifiedName {
    private final String value;

    public QualifiedName(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
