package common;

/**
 * A screen that shows its fragments' toolbar.
 */
public interface ToolbarHost extends core.ToolbarHost {

    /** A host whose toolbar is redrawn when a fragment's step changes. */
    interface ToolbarListener {
        void onToolbarRefresh();
    }
}
