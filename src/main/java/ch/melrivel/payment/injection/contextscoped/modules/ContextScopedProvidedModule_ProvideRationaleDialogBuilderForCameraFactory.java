/*
 * Builds a RationaleDialogBuilder for the camera case from three injected inputs: a
 * PermissionCase-to-PermissionTexts map, a RationaleMode and RationaleLabels. get pulls each input
 * from its provider and passes all three to the static provideRationaleDialogBuilderForCamera.
 * That helper calls the module method and rejects a null builder. In ContextScopedProvidedModule,
 * the module method just constructs a new RationaleDialogBuilder with the arguments in the same
 * order.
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

public final class ContextScopedProvidedModule_ProvideRationaleDialogBuilderForCameraFactory implements Factory<RationaleDialogBuilder> {
    private final ContextScopedProvidedModule module;

    /**
     * Which map arrives here depends on how the provider is wired; nothing in this class ties it
     * to the camera content map.
     */
    private final Provider<Map<PermissionCase, PermissionTexts>> contentsProvider;

    private final Provider<RationaleMode> rationaleModeProvider;

    private final Provider<RationaleLabels> rationaleLabelsProvider;

    public ContextScopedProvidedModule_ProvideRationaleDialogBuilderForCameraFactory(ContextScopedProvidedModule module, Provider<Map<PermissionCase, PermissionTexts>> contentsProvider, Provider<RationaleMode> rationaleModeProvider, Provider<RationaleLabels> rationaleLabelsProvider) {
        this.module = module;
        this.contentsProvider = contentsProvider;
        this.rationaleModeProvider = rationaleModeProvider;
        this.rationaleLabelsProvider = rationaleLabelsProvider;
    }

    @Override
    public RationaleDialogBuilder get() {
        // Providers are read left to right: contents, then mode, then labels. If one fails, the
        // later ones are not read and no builder is made.
        return provideRationaleDialogBuilderForCamera(module, contentsProvider.get(), rationaleModeProvider.get(), rationaleLabelsProvider.get());
    }

    public static ContextScopedProvidedModule_ProvideRationaleDialogBuilderForCameraFactory create(ContextScopedProvidedModule module, Provider<Map<PermissionCase, PermissionTexts>> contentsProvider1, Provider<RationaleMode> rationaleModeProvider1, Provider<RationaleLabels> rationaleLabelsProvider1) {
        return new ContextScopedProvidedModule_ProvideRationaleDialogBuilderForCameraFactory(module, contentsProvider1, rationaleModeProvider1, rationaleLabelsProvider1);
    }

    public static RationaleDialogBuilder provideRationaleDialogBuilderForCamera(ContextScopedProvidedModule instance, Map<PermissionCase, PermissionTexts> contents1, RationaleMode rationaleMode1, RationaleLabels labels1) {
        RationaleDialogBuilder builder = instance.provideRationaleDialogBuilderForCamera(contents1, rationaleMode1, labels1);
        if (builder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return builder;
    }
}
