/*
 * Declares a Dagger AndroidInjector subcomponent for LogUploadFragment that carries the
 * FragmentScoped scope. An abstract method exposes its builder as an injector factory for that
 * fragment.
 */
package ch.melrivel.payment.ui.activities.settings.helpandcontact;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.settings.LogUploadFragment;

import dagger.android.AndroidInjector;

public abstract class SettingsHelpAndContactActivityContextProviderModule_ContributesLogUploadFragmentInjector {
  abstract AndroidInjector.Factory<?> bindLogUploadFragment(Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends AndroidInjector<LogUploadFragment> {
    interface Builder extends AndroidInjector.Factory<LogUploadFragment> {
    }
  }
}
