/*
 * Dagger factory that obtains a pin-reset dialog from its provider and hands it to the context
 * provider module, returning the resulting Context. A null result is refused rather than injected.
 */
package o;

import android.content.Context;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetWithReboardingDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetWithReboardingDialogContextProviderModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesFlusher implements Factory {
    private final Provider<WhitelabelPinResetWithReboardingDialog> provider;

    private ResourcesFlusher(Provider<WhitelabelPinResetWithReboardingDialog> provider) {
        this.provider = provider;
    }

    /**
     * The only way to build this factory, since the constructor is private; every get() call asks
     * the provider for a dialog again.
     */
    public static ResourcesFlusher ICustomTabsCallback(Provider<WhitelabelPinResetWithReboardingDialog> provider) {
        return new ResourcesFlusher(provider);
    }

    @Override
    public final Object get() {
        Context context = WhitelabelPinResetWithReboardingDialogContextProviderModule.provideContext(this.provider.get());
        // A null Context stops here with NullPointerException, so dependents never receive null.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
