package core;

/**
 * A screen that gives its host's toolbar a title: a string resource (0 for none) or the text.
 */
public interface ToolbarHost {
    int getToolBarTitle();

    String getStringToolBarTitle();
}
