/*
 * Dagger factory that builds a new ReviewFlow on each get, pulling a ReviewApi, a ReviewStateStore
 * and a play-core ReviewManager from their providers at that moment, in that order.
 */
package o;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewFlowFactory implements Factory {
    private final Provider<ReviewApi> apiProvider;
    private final Provider<ReviewStateStore> disconnectProvider;
    private final Provider<ReviewManager> managerProvider;

    /**
     * Private, so instances come only from create.
     */
    private ReviewFlowFactory(Provider<ReviewApi> apiProvider, Provider<ReviewStateStore> disconnectProvider, Provider<ReviewManager> managerProvider) {
        this.apiProvider = apiProvider;
        this.disconnectProvider = disconnectProvider;
        this.managerProvider = managerProvider;
    }

    public static ReviewFlowFactory create(Provider<ReviewApi> apiProvider, Provider<ReviewStateStore> disconnectProvider, Provider<ReviewManager> managerProvider) {
        return new ReviewFlowFactory(apiProvider, disconnectProvider, managerProvider);
    }

    @Override
    public final Object get() {
        // Nothing is cached: each call asks every provider again, so any scoping depends on the
        // providers.
        return new ReviewFlow(this.apiProvider.get(), this.disconnectProvider.get(), this.managerProvider.get());
    }
}
