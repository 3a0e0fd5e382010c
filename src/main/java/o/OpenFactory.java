/*
 * Dagger factory that builds a new OpenHelper on each get from the current ProcessResult and
 * PrefsWrapper providers. The constructor is private, so instances come from create, which takes
 * the result provider first and the prefs provider second.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenFactory implements Factory
{
    private final Provider<PrefsWrapper> apiProvider;
    private final Provider<ProcessResult> resultProvider;
    
    private OpenFactory(final Provider<ProcessResult> resultProvider, final Provider<PrefsWrapper> apiProvider) {
        this.resultProvider = resultProvider;
        this.apiProvider = apiProvider;
    }
    
    public static OpenFactory create(final Provider<ProcessResult> provider, final Provider<PrefsWrapper> provider2) {
        return new OpenFactory(provider, provider2);
    }
    
    @Override
    public Object get() {
        return new OpenHelper(resultProvider.get(), apiProvider.get());
    }
}
