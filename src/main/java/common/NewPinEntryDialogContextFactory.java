/*
 * Dagger factory that supplies a UI Context. On each get call, it takes a NewPinEntryDialog from
 * the given provider and passes it to the provider module's provideUiContext method.
 */
package common;

import android.content.Context;

import ch.melrivel.payment.ui.security.dialogs.NewPinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.NewPinEntryDialogContextProviderModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPinEntryDialogContextFactory implements Factory {
    private final Provider<NewPinEntryDialog> provider;

    private NewPinEntryDialogContextFactory(Provider<NewPinEntryDialog> provider) {
        this.provider = provider;
    }

    public static NewPinEntryDialogContextFactory create(Provider<NewPinEntryDialog> provider) {
        return new NewPinEntryDialogContextFactory(provider);
    }

    @Override
    public final Object get() {
        Context context = NewPinEntryDialogContextProviderModule.provideUiContext(this.provider.get());
        // The providing method is not marked nullable, so a null context is rejected with a
        // NullPointerException instead of being injected.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
