/*
 * Declares the injector subcomponent for CommonDatePickerDialogFragment at fragment scope. The
 * abstract bind method exposes its Builder as the AndroidInjector.Factory that creates injectors
 * for that dialog fragment.
 */
package ch.melrivel.payment.ui.activities.identification;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.components.CommonDatePickerDialogFragment;

import dagger.android.AndroidInjector;

public abstract class IdentificationActivityContextProviderModule_ContributesCommonDatePickerDialogFragmentInjector {
    abstract AndroidInjector.Factory<?> bind(CommonDatePickerDialogFragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface CommonDatePickerDialogFragmentSubcomponent extends AndroidInjector<CommonDatePickerDialogFragment> {
        interface Builder extends AndroidInjector.Factory<CommonDatePickerDialogFragment> {}
    }
}
