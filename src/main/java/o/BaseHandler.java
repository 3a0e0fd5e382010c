package o;

import ch.melrivel.payment.ui.activities.base.BaseActivity;

/**
 * Base of a handler that acts on the screen it is attached to.
 */
public abstract class BaseHandler {
    /** The screen the handler acts on; null while none is attached. */
    public BaseActivity activity;

    public final boolean hasActivity() {
        return activity != null;
    }
}
