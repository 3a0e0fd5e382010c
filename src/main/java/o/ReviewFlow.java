package o;

/** What o.ReviewFlowFactory makes over the review api, state store and Play review manager it is given. */
public final class ReviewFlow {
    public final ReviewApi api;
    public final ReviewStateStore stateStore;
    public final com.google.android.play.core.review.ReviewManager manager;

    public ReviewFlow(ReviewApi api, ReviewStateStore stateStore, com.google.android.play.core.review.ReviewManager manager) {
        this.api = api;
        this.stateStore = stateStore;
        this.manager = manager;
    }
}
