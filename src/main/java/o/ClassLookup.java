package o;

/**
 * The hidden class lookup its callers resolve renamed classes through (three numbers in, a class
 * out). Its class table is not in the tree, so no lookup can resolve: each call throws.
 */
public final class ClassLookup {
    private ClassLookup() {
    }

    public static Object find(char c, int i, int i2) {
        throw new IllegalStateException("The hidden class table of o.ClassLookup is not in the tree");
    }

    public static Object lookup(char c, int i, int i2) {
        throw new IllegalStateException("The hidden class table of o.ClassLookup is not in the tree");
    }

    public static Object classFor(char c, int i, int i2) {
        throw new IllegalStateException("The hidden class table of o.ClassLookup is not in the tree");
    }
}
