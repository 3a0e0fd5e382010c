package app;

/**
 * Base contract; it declares no members of its own, only the bases its contracts name.
 */
public interface BaseContract {
    /** A listener as the contracts name it (app.CallbackContract); no members named. */
    interface BaseListener {
    }

    /** An update callback as the contracts name it (app.CallbackContract); no members named. */
    interface BaseUpdate {
    }

    /** A screen's view or presenter as app.ScreenContract names it; no members named. */
    interface Component {
    }

    /** A presenter as app.ServiceCallbacks names it; no members named. */
    interface Presenter {
    }

    /** A view as app.ServiceCallbacks names it; no members named. */
    interface View {
    }
}
