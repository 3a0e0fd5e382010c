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
}
