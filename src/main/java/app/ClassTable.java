package app;

/**
 * The hidden class lookup ChangePinPresenter resolves its renamed classes through (three numbers in,
 * a class out). Its class table is not in the tree, so no lookup can resolve: each call throws.
 */
public final class ClassTable {
    private ClassTable() {
    }

    public static Object lookup(char c, int i, int i2) {
        throw new IllegalStateException("The hidden class table of app.ClassTable is not in the tree");
    }
}
