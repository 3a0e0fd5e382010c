package o;

/** The rating source an o.RatingHolder is made over (o.RatingFactory); no members named. */
public class RatingSource {
}
