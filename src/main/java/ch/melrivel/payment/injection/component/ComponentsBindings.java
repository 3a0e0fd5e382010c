/*
 * Adds the injector factories for two dialogs to the shared map. The date picker's factory is a
 * nested class whose injector sets a new FragmentOpenHelper. The reminder dialog's injector reads
 * the component's security preferences and needs the dialog already attached to an activity.
 */
package ch.melrivel.payment.injection.component;

import ch.melrivel.payment.sc.ui.components.WeakAuthenticationReminderDialog;
import ch.melrivel.payment.ui.components.CommonDatePickerDialogFragment;

import common.BaseIntentHelper;
import common.FragmentOpenHelper;
import common.WeakAuthenticationManager;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The components part's bindings: shared UI components (in-app notifications, styleguide factories), with the subcomponents that inject them.
 */
final class ComponentsBindings {
    /**
     * Kept so the injectors read the component's providers when they run, not when the bindings
     * are built.
     */
    private final DaggerApplicationComponent component;

    ComponentsBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Each get on this provider makes a new factory.
        factories.put(CommonDatePickerDialogFragment.class, () -> new CommonDatePickerDialogFragmentSubcomponentFactory());
        factories.put(WeakAuthenticationReminderDialog.class, () -> (AndroidInjector.Factory<WeakAuthenticationReminderDialog>) instance -> dialog -> {
            dialog.weakAuthenticationManager = new WeakAuthenticationManager(component.security.preferencesProvider.get());
            // requireActivity throws IllegalStateException if the dialog is not yet attached, so
            // injection must run after attach.
            dialog.baseIntentHelper = new BaseIntentHelper(dialog.requireActivity());
        });
    }

    /** The birth date picker of the profile and identification screens. */
    private static final class CommonDatePickerDialogFragmentSubcomponentFactory implements AndroidInjector.Factory<CommonDatePickerDialogFragment> {
        @Override
        public AndroidInjector<CommonDatePickerDialogFragment> create(CommonDatePickerDialogFragment instance) {
            // Only the helper field is set; the instance given to create is not used.
            return fragment -> fragment.fragmentOpenHelper = new FragmentOpenHelper();
        }
    }
}
