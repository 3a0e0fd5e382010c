package o;

/** Builds the rating prompt an o.RatingController shows (o.RatingControllerFactory); no members named. */
public interface RatingBuilder {
}
