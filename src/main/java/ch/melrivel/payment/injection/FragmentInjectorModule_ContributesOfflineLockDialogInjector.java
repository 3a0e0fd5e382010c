package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import common.Injector;
import o.OfflineLockDialog;

/**
 * Binds the fragment-scoped subcomponent factory that injects OfflineLockDialog, so each dialog
 * instance gets its own graph.
 */
public abstract class FragmentInjectorModule_ContributesOfflineLockDialogInjector {
    private FragmentInjectorModule_ContributesOfflineLockDialogInjector() {
    }

    abstract Injector.InjectorFactory<?> bindFactory(OfflineLockDialogSubcomponent.Factory builder);

    @FragmentScoped
    public interface OfflineLockDialogSubcomponent extends Injector<OfflineLockDialog> {

        interface Factory extends Injector.InjectorFactory<OfflineLockDialog> {
        }
    }
}
