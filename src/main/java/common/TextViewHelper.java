package common;

import javax.inject.Inject;

/**
 * Injected into the loyalty-card activate screen, which calls none of its members.
 */
public class TextViewHelper {

    @Inject
    public TextViewHelper() {
    }
}
