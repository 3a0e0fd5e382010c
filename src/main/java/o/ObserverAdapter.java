/*
 * Ignores each observed value and makes one static call on every change.
 */
package o;

import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer {
    @Override
    public final void onChanged(Object t) {
        isTransitionReversed.ICustomTabsCallback();
    }
}
