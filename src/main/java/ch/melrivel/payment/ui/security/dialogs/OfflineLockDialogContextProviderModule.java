/*
 * Dagger module that provides OfflineLockDialog's context under the UIContext qualifier to
 * dependencies that ask for it.
 */
package ch.melrivel.payment.ui.security.dialogs;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import o.OfflineLockDialog;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class OfflineLockDialogContextProviderModule {

	@Provides
	@UIContext
	public static Context provideUiContext(OfflineLockDialog fragment) {
		return fragment.getContext();
	}
}
