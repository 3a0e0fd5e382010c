package o;

/**
 * What PresenterFactory makes from the labels and the navigation; no caller reads a member of it.
 */
public final class StatePresenter {
    final Labels labels;
    final NavigationDelegate navigation;

    public StatePresenter(Labels labels, NavigationDelegate navigation) {
        this.labels = labels;
        this.navigation = navigation;
    }
}
