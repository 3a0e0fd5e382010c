package app;

/**
 * The hidden class lookup its callers resolve renamed classes through (three numbers in, a class
 * out). Its class table is not in the tree, so no lookup can resolve: each call throws.
 */
public final class EncodedClasses {
    private EncodedClasses() {
    }

    public static Object resolve(char c, int i, int i2) {
        throw new IllegalStateException("The hidden class table of app.EncodedClasses is not in the tree");
    }
}
