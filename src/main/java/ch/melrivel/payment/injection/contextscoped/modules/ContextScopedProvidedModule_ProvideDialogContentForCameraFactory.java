/*
 * Supplies the camera permission-text map for injection. get takes one CameraDialogContent from
 * its provider and passes it to ContextScopedProvidedModule.provideDialogContentForCamera, which
 * wraps it under DENIED_ALWAYS in a fresh HashMap. The static helper of the same name does the
 * delegation and the null check, so callers that already hold the module and the content can use
 * it directly.
 */
package ch.melrivel.payment.injection.contextscoped.modules;

import ch.melrivel.payment.ui.permissions.management.PermissionCase;

import java.util.Map;

import javax.inject.Provider;

import o.CameraDialogContent;
import dagger.internal.Factory;
import o.PermissionTexts;

public final class ContextScopedProvidedModule_ProvideDialogContentForCameraFactory implements Factory<Map<PermissionCase, PermissionTexts>> {
    private final ContextScopedProvidedModule module;

    private final Provider<CameraDialogContent> cameraDialogContentProvider;

    public ContextScopedProvidedModule_ProvideDialogContentForCameraFactory(ContextScopedProvidedModule module, Provider<CameraDialogContent> cameraDialogContentProvider) {
        this.module = module;
        this.cameraDialogContentProvider = cameraDialogContentProvider;
    }

    @Override
    public Map<PermissionCase, PermissionTexts> get() {
        // Each call yields a separate map, so changes one consumer makes to it are not seen
        // through later get calls.
        return provideDialogContentForCamera(module, cameraDialogContentProvider.get());
    }

    public static ContextScopedProvidedModule_ProvideDialogContentForCameraFactory create(ContextScopedProvidedModule module, Provider<CameraDialogContent> cameraDialogContentProvider1) {
        return new ContextScopedProvidedModule_ProvideDialogContentForCameraFactory(module, cameraDialogContentProvider1);
    }

    public static Map<PermissionCase, PermissionTexts> provideDialogContentForCamera(ContextScopedProvidedModule instance, CameraDialogContent cameraDialogContent1) {
        Map<PermissionCase, PermissionTexts> dialogContent = instance.provideDialogContentForCamera(cameraDialogContent1);
        if (dialogContent == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dialogContent;
    }
}
