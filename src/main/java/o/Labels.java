package o;

/**
 * The labels a StatePresenter is made with; no member is called.
 */
public interface Labels {
}
