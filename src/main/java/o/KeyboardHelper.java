package o;

import javax.inject.Inject;

/**
 * common.KeyboardHelper (hides the soft keyboard) under the name this package's callers use.
 */
public class KeyboardHelper extends common.KeyboardHelper {
    @Inject
    public KeyboardHelper() {
    }
}
