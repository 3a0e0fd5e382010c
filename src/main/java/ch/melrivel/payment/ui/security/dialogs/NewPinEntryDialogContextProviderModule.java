/*
 * Dagger module that provides NewPinEntryDialog's context under the UIContext qualifier to
 * dependencies that ask for it.
 */
package ch.melrivel.payment.ui.security.dialogs;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class NewPinEntryDialogContextProviderModule {

	@Provides
	@UIContext
	public static Context provideUiContext(NewPinEntryDialog fragment) {
		return fragment.getContext();
	}

}
