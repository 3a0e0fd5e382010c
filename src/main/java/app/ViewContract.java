package app;

/** The bases of a list screen's contract as app.TabsServiceInterface names them; no members named. */
public interface ViewContract {
    interface Presenter {
    }

    interface BaseView {
    }

    interface ContentView {
    }
}
