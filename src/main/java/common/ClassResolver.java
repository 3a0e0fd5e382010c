package common;

/**
 * The hidden class lookup its callers resolve renamed classes through (three numbers in, a class
 * out). Its class table is not in the tree, so no lookup can resolve: each call throws.
 * (common/ClassResolver.kt, an unrelated kotlin-reflect class under the same name, stays out.)
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static Object resolve(char c, int i, int i2) {
        throw new IllegalStateException("The hidden class table of common.ClassResolver is not in the tree");
    }
}
