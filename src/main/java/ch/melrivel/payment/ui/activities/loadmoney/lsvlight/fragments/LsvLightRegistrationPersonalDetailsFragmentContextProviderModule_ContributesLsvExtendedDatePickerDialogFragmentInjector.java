/*
 * Gives the extended date picker dialog its own Dagger subcomponent, marked ChildFragmentScoped
 * rather than fragment scoped, and exposes its builder as an AndroidInjector.Factory for injecting
 * that dialog's members.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;

import dagger.android.AndroidInjector;

public abstract class LsvLightRegistrationPersonalDetailsFragmentContextProviderModule_ContributesLsvExtendedDatePickerDialogFragmentInjector {
    abstract AndroidInjector.Factory<?> bindBuilder(Subcomponent.Builder builder);

    @ChildFragmentScoped
    public interface Subcomponent extends AndroidInjector<LsvExtendedDatePickerDialogFragment> {
        interface Builder extends AndroidInjector.Factory<LsvExtendedDatePickerDialogFragment> {}
    }
}
