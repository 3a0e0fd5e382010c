package o;

/**
 * The overlay mode the in-app alert presenter (o.NetworkErrorPresenter) is built with; the tree
 * calls none of its members and implements it nowhere.
 */
public interface OverlayMode {
}
