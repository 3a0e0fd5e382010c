/*
 * Dagger factory for ContentInstaller. On each get it reads the owner, argument, API configuration
 * and view reference in that order and passes them to a new ContentInstaller, so every call builds
 * a separate instance.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentFactory implements Factory {
    private final Provider<DialogOwner> ownerProvider;
    /**
     * Typed as Object, so the value is passed on without any type check.
     */
    private final Provider<Object> argProvider;
    private final Provider<ApiConfig> apiProvider;
    private final Provider<ViewRef> viewProvider;

    private ContentFactory(Provider<DialogOwner> owner, Provider<Object> arg, Provider<ApiConfig> api, Provider<ViewRef> view) {
        this.ownerProvider = owner;
        this.argProvider = arg;
        this.apiProvider = api;
        this.viewProvider = view;
    }

    public static ContentFactory create(Provider<DialogOwner> owner, Provider<Object> arg, Provider<ApiConfig> api, Provider<ViewRef> view) {
        return new ContentFactory(owner, arg, api, view);
    }

    @Override
    public final Object get() {
        DialogOwner dialogOwner = ownerProvider.get();
        Object obj = argProvider.get();
        ApiConfig apiConfig = apiProvider.get();
        ViewRef viewRef = viewProvider.get();
        return new ContentInstaller(dialogOwner, obj, apiConfig, viewRef);
    }
}
