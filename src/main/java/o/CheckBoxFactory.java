/*
 * Dagger factory that yields an Android Context by passing a dialog taken from the injected
 * provider to WhitelabelOneTimePinDialogContextProviderModule.provideContext. The provider is
 * queried again on each get call.
 */
package o;

import android.content.Context;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelOneTimePinDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelOneTimePinDialogContextProviderModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckBoxFactory implements Factory {
    private final Provider<WhitelabelOneTimePinDialog> dialogProvider;

    private CheckBoxFactory(Provider<WhitelabelOneTimePinDialog> provider) {
        this.dialogProvider = provider;
    }

    public static CheckBoxFactory create(Provider<WhitelabelOneTimePinDialog> provider) {
        return new CheckBoxFactory(provider);
    }

    @Override
    public final Object get() {
        Context context = WhitelabelOneTimePinDialogContextProviderModule.provideContext(dialogProvider.get());
        if (context != null) {
            return context;
        }
        // A null context fails here instead of reaching the injection site.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
