/*
 * Base registry that keeps ScanListeners in insertion order; adding the same listener twice stores
 * it twice.
 */
package o;

import java.util.ArrayList;
import java.util.List;

abstract class ScanListenerList implements ScanListenerRegistry {
    protected final List<ScanListener> listeners = new ArrayList<>();

    @Override
    public final void addListener(ScanListener listener) {
        listeners.add(listener);
    }
}
