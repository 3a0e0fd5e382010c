/*
 * Supplies toolbar titles as string or int; custom title defaults off.
 */
package o;

public interface ToolbarTitled {

    public abstract String getStringToolBarTitle();

    public abstract int getToolBarTitle();

    default public boolean hasCustomToolBarTitle() {
        return false;
    }
}
