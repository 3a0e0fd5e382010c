package o;

/** Keeps the in-app review's state for an o.ReviewFlow (o.ReviewFlowFactory); no members named. */
public interface ReviewStateStore {
}
