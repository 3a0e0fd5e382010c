/*
 * Empty type that Dagger can build with no dependencies through its injectable constructor.
 */
package app;

import javax.inject.Inject;

public final class ThumbRating {
    @Inject
    public ThumbRating() {
    }
}
