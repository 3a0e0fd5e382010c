package o;

/**
 * An event a screen hands to its controller (o.BaseView.ViewActions.handleEvent); the tree names no members.
 */
public interface ScreenEvent {
}
