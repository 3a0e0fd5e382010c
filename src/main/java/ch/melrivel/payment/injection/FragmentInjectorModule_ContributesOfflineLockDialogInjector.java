/*
 * Declares the fragment-scoped subcomponent for OfflineLockDialog from package o and exposes its
 * factory under the general AndroidInjector.Factory type.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

import o.OfflineLockDialog;

public abstract class FragmentInjectorModule_ContributesOfflineLockDialogInjector {
    private FragmentInjectorModule_ContributesOfflineLockDialogInjector() {
    }

    /**
     * The typed factory parameter ties this binding to OfflineLockDialog.
     */
    abstract AndroidInjector.Factory<?> bindFactory(OfflineLockDialogSubcomponent.Factory builder);

    @FragmentScoped
    public interface OfflineLockDialogSubcomponent extends AndroidInjector<OfflineLockDialog> {

        interface Factory extends AndroidInjector.Factory<OfflineLockDialog> {
        }
    }
}
