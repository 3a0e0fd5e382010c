package o;

/** Hears an o.StateUpdater's state changes (o.UpdateStateFactory); no members named. */
public interface StateListener {
}
