package o;

/**
 * The navigation a StatePresenter is made with; no member is called.
 */
public interface NavigationDelegate {
}
