/*
 * Dagger factory that yields the UI context for a one-time PIN entry dialog. Each get takes a
 * dialog from the provider, passes it to the module's provideUiContext and turns a null result
 * into a NullPointerException.
 */
package o;

import android.content.Context;

import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialogContextProviderModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinEntryDialogFactory implements Factory {

    private final Provider<OneTimePinEntryDialog> provider;

    private PinEntryDialogFactory(Provider<OneTimePinEntryDialog> dialog) {
        this.provider = dialog;
    }

    /**
     * This is the only way to create an instance, since the constructor is private.
     */
    public static PinEntryDialogFactory of(Provider<OneTimePinEntryDialog> dialog) {
        return new PinEntryDialogFactory(dialog);
    }

    @Override
    public Object get() {
        Context context = OneTimePinEntryDialogContextProviderModule.provideUiContext(provider.get());
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return context;
        }
    }

}
