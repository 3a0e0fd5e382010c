package common;

/** A screen that gives its toolbar title, as a resource id (0 for none) or as text (null for none). */
public interface ToolbarTitleSource {
    int getToolBarTitle();

    String getStringToolBarTitle();
}
