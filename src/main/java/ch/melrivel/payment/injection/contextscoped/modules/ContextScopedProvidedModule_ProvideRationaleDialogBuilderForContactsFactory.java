/*
 * Produces the contacts variant of RationaleDialogBuilder. get reads the contents map,
 * RationaleMode and RationaleLabels from three providers and passes them through the static
 * provideRationaleDialogBuilderForContacts to the module. The module method has the same body as
 * its camera counterpart. The two factories therefore differ only in which module method they call
 * and in what their providers are wired to.
 */
package ch.melrivel.payment.injection.contextscoped.modules;

import ch.melrivel.payment.ui.permissions.management.PermissionCase;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;
import o.PermissionTexts;
import o.RationaleDialogBuilder;
import o.RationaleLabels;
import o.RationaleMode;

public final class ContextScopedProvidedModule_ProvideRationaleDialogBuilderForContactsFactory implements Factory<RationaleDialogBuilder> {
    private final ContextScopedProvidedModule module;

    /**
     * Typed only as a PermissionCase-to-PermissionTexts map, so the camera map fits here as well
     * as the contacts one; the wiring decides which arrives.
     */
    private final Provider<Map<PermissionCase, PermissionTexts>> contentsProvider;

    private final Provider<RationaleMode> rationaleModeProvider;

    private final Provider<RationaleLabels> rationaleLabelsProvider;

    public ContextScopedProvidedModule_ProvideRationaleDialogBuilderForContactsFactory(ContextScopedProvidedModule module, Provider<Map<PermissionCase, PermissionTexts>> contentsProvider, Provider<RationaleMode> rationaleModeProvider, Provider<RationaleLabels> rationaleLabelsProvider) {
        this.module = module;
        this.contentsProvider = contentsProvider;
        this.rationaleModeProvider = rationaleModeProvider;
        this.rationaleLabelsProvider = rationaleLabelsProvider;
    }

    @Override
    public RationaleDialogBuilder get() {
        return provideRationaleDialogBuilderForContacts(module, contentsProvider.get(), rationaleModeProvider.get(), rationaleLabelsProvider.get());
    }

    public static ContextScopedProvidedModule_ProvideRationaleDialogBuilderForContactsFactory create(ContextScopedProvidedModule module, Provider<Map<PermissionCase, PermissionTexts>> contentsProvider1, Provider<RationaleMode> rationaleModeProvider1, Provider<RationaleLabels> rationaleLabelsProvider1) {
        return new ContextScopedProvidedModule_ProvideRationaleDialogBuilderForContactsFactory(module, contentsProvider1, rationaleModeProvider1, rationaleLabelsProvider1);
    }

    public static RationaleDialogBuilder provideRationaleDialogBuilderForContacts(ContextScopedProvidedModule instance, Map<PermissionCase, PermissionTexts> contents1, RationaleMode rationaleMode1, RationaleLabels labels1) {
        RationaleDialogBuilder builder = instance.provideRationaleDialogBuilderForContacts(contents1, rationaleMode1, labels1);
        // A null builder from the module stops injection here with a NullPointerException. With
        // ContextScopedProvidedModule as shown, this can only happen if a subclass overrides the
        // method, because the base method always returns a new object.
        if (builder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return builder;
    }
}
