package common;

/** The layout resource a screen declares through its layout annotation. */
public interface LayoutProvider {
    int getLayoutResId();
}
