/*
 * Exposes ProvidedServicesModule.provideImageProcessingHelper as a Factory. get takes a Context
 * from its provider and passes it to the held module instance. The module builds a new helper with
 * its own main-looper Handler, and the static method throws a NullPointerException on a null
 * result.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.ImageProcessingHelper;

public final class ProvidedServicesModule_ProvideImageProcessingHelperFactory implements Factory<ImageProcessingHelper> {
    private final ProvidedServicesModule moduleInstance;
    /**
     * Supplies the Context passed to the module; it is read again on every get.
     */
    private final Provider<Context> contextProvider;

    public ProvidedServicesModule_ProvideImageProcessingHelperFactory(ProvidedServicesModule moduleInstance, Provider<Context> contextProvider) {
        this.moduleInstance = moduleInstance;
        this.contextProvider = contextProvider;
    }

    @Override
    public ImageProcessingHelper get() {
        // Each call creates a new helper, so whether instances are shared depends only on scoping
        // applied outside this factory.
        return provideImageProcessingHelper(moduleInstance, contextProvider.get());
    }

    public static ProvidedServicesModule_ProvideImageProcessingHelperFactory create(ProvidedServicesModule moduleInstance, Provider<Context> contextProvider) {
        return new ProvidedServicesModule_ProvideImageProcessingHelperFactory(moduleInstance, contextProvider);
    }

    public static ImageProcessingHelper provideImageProcessingHelper(ProvidedServicesModule moduleInstance, Context context) {
        ImageProcessingHelper provided = moduleInstance.provideImageProcessingHelper(context);
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return (ImageProcessingHelper) provided;
    }
}
