package o;

/**
 * The hidden class lookup its callers resolve renamed classes through (three numbers in, a class
 * out). Its class table is not in the tree, so no lookup can resolve: each call throws.
 */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Object findClass(char c, int i, int i2) {
        throw new IllegalStateException("The hidden class table of o.ReflectionHelper is not in the tree");
    }

    public static Object resolveClass(char c, int i, int i2) {
        throw new IllegalStateException("The hidden class table of o.ReflectionHelper is not in the tree");
    }
}
