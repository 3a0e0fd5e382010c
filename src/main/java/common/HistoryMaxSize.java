/*
 * Stateless class with an empty injectable constructor, so Dagger can build it.
 */
package common;

import javax.inject.Inject;

public final class HistoryMaxSize {
    @Inject
    public HistoryMaxSize() {
    }
}
