package o;

/**
 * Where a view can navigate to (o.Contracts.MessageView.navigateTo); the tree names no members.
 */
public interface ScreenTarget {
}
