/*
 * Dagger factory that supplies a Context by taking a TacUpdateDialog from its provider and passing
 * it to the module's provideContext. Each get call fetches a dialog and calls provideContext
 * again.
 */
package o;

import android.content.Context;

import ch.melrivel.payment.ui.security.dialogs.tac.TacUpdateDialog;
import ch.melrivel.payment.ui.security.dialogs.tac.TacUpdateDialogContextProviderModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TacUpdateDialogContextFactory implements Factory {
    private final Provider<TacUpdateDialog> provider;

    /**
     * The constructor is private, so this is the only way to build the factory.
     */
    public static TacUpdateDialogContextFactory create(Provider<TacUpdateDialog> provider2) {
        return new TacUpdateDialogContextFactory(provider2);
    }

    @Override
    public final Object get() {
        Context context = TacUpdateDialogContextProviderModule.provideContext(this.provider.get());
        // A null context is rejected with a NullPointerException, because the provides method is
        // not marked nullable.
        if (context != null) {
            return context;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private TacUpdateDialogContextFactory(Provider<TacUpdateDialog> provider2) {
        this.provider = provider2;
    }
}
