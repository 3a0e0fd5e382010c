package o;

import javax.inject.Inject;

/**
 * Handed to DialogHelper, which does not keep it; nothing in the tree reads a member of it.
 */
public final class RatingConfig {
    @Inject
    public RatingConfig() {
    }
}
