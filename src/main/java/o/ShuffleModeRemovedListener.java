/*
 * Empty class whose no-argument constructor is marked @Inject, so an injector can build it without
 * a module.
 */
package o;

import javax.inject.Inject;

public final class ShuffleModeRemovedListener {

    @Inject
    public ShuffleModeRemovedListener() {
    }
}
