/*
 * Dagger factory that holds five providers. On each get it fetches one instance from each provider
 * and passes them, in a fixed order, to construct a new enumMapping.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyPresenterFactory implements Factory {
    private final Provider<IdRes> resProvider;
    private final Provider<setTitle> titleProvider;
    private final Provider<ActionLogger> glProvider;
    private final Provider<IMediaControllerCallback$Stub$Proxy> proxyProvider;
    private final Provider<PipHintTrackerKt$trackPipAnimationHintView$flow$1$1> authManagerProvider;

    private LoyaltyPresenterFactory(Provider<IdRes> res, Provider<setTitle> title, Provider<ActionLogger> gl, Provider<IMediaControllerCallback$Stub$Proxy> proxy, Provider<PipHintTrackerKt$trackPipAnimationHintView$flow$1$1> authManager) {
        this.resProvider = res;
        this.titleProvider = title;
        this.glProvider = gl;
        this.proxyProvider = proxy;
        this.authManagerProvider = authManager;
    }

    /**
     * Keeps the constructor private. The providers are only stored here, so nothing is resolved
     * until get is called.
     */
    public static LoyaltyPresenterFactory create(Provider<IdRes> res, Provider<setTitle> title, Provider<ActionLogger> gl, Provider<IMediaControllerCallback$Stub$Proxy> proxy, Provider<PipHintTrackerKt$trackPipAnimationHintView$flow$1$1> authManager) {
        return new LoyaltyPresenterFactory(res, title, gl, proxy, authManager);
    }

    @Override
    public final Object get() {
        // Every call builds a new object and asks each provider again, so any scoping comes from
        // the providers themselves. The argument order must match the enumMapping constructor.
        return new enumMapping(this.resProvider.get(), this.titleProvider.get(), this.glProvider.get(), this.proxyProvider.get(), this.authManagerProvider.get());
    }
}
