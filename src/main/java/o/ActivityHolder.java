/*
 * Holds a mutable reference to a BaseActivity for subclasses, which can check hasActivity before
 * using it.
 */
package o;

import ch.melrivel.payment.ui.activities.base.BaseActivity;

public abstract class ActivityHolder
{
    public BaseActivity activity;
    
    public final void setActivity(final BaseActivity activity) {
        this.activity = activity;
    }
    
    protected final boolean hasActivity() {
        return this.activity != null;
    }
}
