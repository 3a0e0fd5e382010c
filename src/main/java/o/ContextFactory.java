/*
 * Dagger factory that gets a Context by passing the provided PinResetChoiceDialog to
 * WhitelabelPinResetDialogContextProviderModule.provideContext, asking the provider again on each
 * get call.
 */
package o;

import android.content.Context;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetDialogContextProviderModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory {
	private final Provider<PinResetChoiceDialog> holder;

	private ContextFactory(Provider<PinResetChoiceDialog> provider) {
		this.holder = provider;
	}

	public static ContextFactory create(Provider<PinResetChoiceDialog> provider) {
		return new ContextFactory(provider);
	}

	@Override
	public final Object get() {
		Context context = WhitelabelPinResetDialogContextProviderModule
				.provideContext(this.holder.get());
		// A null context is rejected with NullPointerException, because the provides method is not
		// marked nullable.
		if (context != null) {
			return context;
		}
		throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
	}
}
