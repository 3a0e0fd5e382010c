/*
 * Dagger factory that yields the UI context for an offline lock dialog. Each get takes a dialog
 * from the provider and passes it to the module's provideUiContext, turning a null result into a
 * NullPointerException.
 */
package o;

import android.content.Context;

import ch.melrivel.payment.ui.security.dialogs.OfflineLockDialogContextProviderModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineLockDialogFactory implements Factory {

    private final Provider<OfflineLockDialog> provider;

    private OfflineLockDialogFactory(Provider<OfflineLockDialog> provider) {
        this.provider = provider;
    }

    /**
     * Instances are built only through this method, since the constructor is private.
     */
    public static OfflineLockDialogFactory of(Provider<OfflineLockDialog> dialog) {
        return new OfflineLockDialogFactory(dialog);
    }

    @Override
    public Object get() {
        Context context = OfflineLockDialogContextProviderModule.provideUiContext(provider.get());
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return context;
        }
    }

}
