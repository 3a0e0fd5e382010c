/*
 * Declares the injector subcomponent for IdentificationDocumentTypeFragment at fragment scope. The
 * abstract bind method exposes its Builder as the AndroidInjector.Factory from which injectors for
 * that fragment are created.
 */
package ch.melrivel.payment.ui.activities.identification;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationDocumentTypeFragment;

import dagger.android.AndroidInjector;

public abstract class IdentificationActivityContextProviderModule_ContributesIdentificationDocumentTypeFragmentInjector {
    abstract AndroidInjector.Factory<?> bind(DocumentTypeFragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface DocumentTypeFragmentSubcomponent extends AndroidInjector<IdentificationDocumentTypeFragment> {
        interface Builder extends AndroidInjector.Factory<IdentificationDocumentTypeFragment> {}
    }
}
