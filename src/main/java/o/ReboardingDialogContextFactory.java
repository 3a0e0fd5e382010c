/*
 * Dagger factory that, on every get, fetches a WhitelabelPinResetReboardingDialog from its
 * provider and passes it to the module's provideContext. Instances come only from create, since
 * the constructor is private.
 */
package o;

import android.content.Context;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetReboardingDialogContextProviderModule;

import common.WhitelabelPinResetReboardingDialog;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the dialog Context from the reboarding dialog via the module; fails fast instead of handing
 * out null.
 */
public final class ReboardingDialogContextFactory implements Factory {
    private final Provider<WhitelabelPinResetReboardingDialog> contextHostProvider;

    private ReboardingDialogContextFactory(Provider<WhitelabelPinResetReboardingDialog> contextHostProvider) {
        this.contextHostProvider = contextHostProvider;
    }

    public static ReboardingDialogContextFactory create(Provider<WhitelabelPinResetReboardingDialog> contextHostProvider) {
        return new ReboardingDialogContextFactory(contextHostProvider);
    }

    @Override
    public final Object get() {
        // A dialog is requested anew on each call; whether it is shared depends on how the
        // provider is scoped.
        Context context = WhitelabelPinResetReboardingDialogContextProviderModule.provideContext(contextHostProvider.get());
        if (context != null) {
            return context;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
