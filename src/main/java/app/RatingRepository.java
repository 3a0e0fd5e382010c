package app;

/**
 * Repository of ratings.
 */
public interface RatingRepository {
}
