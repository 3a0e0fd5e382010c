/*
 * Bundles a value and a listener, both supplied through the injected constructor; value stays
 * fixed while listener can be reassigned.
 */
package app;

import javax.inject.Inject;

public final class ListenerHolder {
    public final Object value;
    public InjectedListener listener;

    @Inject
    public ListenerHolder(Object value, InjectedListener listener) {
        this.value = value;
        this.listener = listener;
    }
}
