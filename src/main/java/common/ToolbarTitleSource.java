package common;

/** A screen that gives its toolbar title, as a resource id (0 for none) or as text (null for none). */
public interface ToolbarTitleSource extends core.ToolbarHost {
    int getToolBarTitle();

    String getStringToolBarTitle();
}
