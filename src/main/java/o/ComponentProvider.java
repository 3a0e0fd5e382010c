/*
 * Supplies the context scoped component to dependency injection, taking it from the whitelabel
 * binding module and failing fast with a NullPointerException instead of returning null.
 */
package o;

import ch.melrivel.payment.sc.injection.contextscoped.modules.WhitelabelContextScopedBindingModule;

import dagger.internal.Factory;

public final class ComponentProvider implements Factory {
    @Override
    public final Object get() {
        return provideComponent();
    }

    public static ContextScopedComponent provideComponent() {
        ContextScopedComponent component = WhitelabelContextScopedBindingModule.contextScopedComponent();
        if (component == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return component;
    }
}
