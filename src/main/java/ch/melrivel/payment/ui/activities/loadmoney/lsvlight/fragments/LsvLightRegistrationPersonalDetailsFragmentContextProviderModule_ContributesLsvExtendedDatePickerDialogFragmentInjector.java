package ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;

import o.FragmentInjector;

/**
 * Binds the date picker's injector builder in child fragment scope, since the dialog is hosted
 * inside the personal details fragment.
 */
public abstract class LsvLightRegistrationPersonalDetailsFragmentContextProviderModule_ContributesLsvExtendedDatePickerDialogFragmentInjector {
    abstract FragmentInjector.Builder<?> bindBuilder(Subcomponent.Builder builder);

    @ChildFragmentScoped
    public interface Subcomponent extends o.FragmentInjector<LsvExtendedDatePickerDialogFragment> {
        interface Builder extends o.FragmentInjector.Builder<LsvExtendedDatePickerDialogFragment> {}
    }
}
