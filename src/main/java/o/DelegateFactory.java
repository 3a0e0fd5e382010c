/*
 * Dagger factory: create stores the DelegateApi provider, and every get asks it for an API and
 * wraps that in a fresh Delegate, so this class caches nothing.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a Delegate from the provided DelegateApi.
 */
public final class DelegateFactory implements Factory{
    private final Provider<DelegateApi> apiProvider;

    private DelegateFactory(Provider<DelegateApi> provider){
        this.apiProvider = provider;
    }

    public final static DelegateFactory create(Provider<DelegateApi> provider){
        return new DelegateFactory(provider);
    }

    @Override
    public final Object get(){
        return new Delegate(this.apiProvider.get());
    }


}
