package app;

/**
 * A fragment that names the layout of its root view.
 */
public interface RootViewProvider {
    int getLayoutId();
}
