package o;

/** The view an o.StateUpdater updates (o.UpdateStateFactory); no members named. */
public interface StateView {
}
