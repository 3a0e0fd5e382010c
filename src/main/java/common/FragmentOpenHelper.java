package common;

import javax.inject.Inject;

/**
 * Injected into the base activity and fragments; the code calls none of its members.
 */
public class FragmentOpenHelper {
    @Inject
    public FragmentOpenHelper() {
    }
}
