package app;

import javax.inject.Inject;

/**
 * A rating given as a percentage, as PercentageRatingProvider creates it.
 */
public final class PercentageRating {
    @Inject
    public PercentageRating() {
    }
}
