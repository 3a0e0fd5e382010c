package o;

/** The review service an o.ReviewFlow asks (o.ReviewFlowFactory); no members named. */
public interface ReviewApi {
}
