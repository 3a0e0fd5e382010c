/*
 * Dagger factory that keeps the Receiver provider given to create. Each get obtains a Receiver
 * from it and returns a new ReceiverWrapper, so repeated calls yield distinct wrappers even if the
 * provider reuses its Receiver.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a ReceiverWrapper from the provided Receiver.
 */
public final class ReceiverFactory implements Factory{

    private final Provider<Receiver> receiverProvider;

    private ReceiverFactory(Provider<Receiver> searchResultReceiverProvider){
        this.receiverProvider = searchResultReceiverProvider;
    }

    public final static ReceiverFactory create(Provider<Receiver> searchResultReceiverProvider){
        return new ReceiverFactory(searchResultReceiverProvider);
    }

    @Override
    public final Object get(){
        return new ReceiverWrapper(this.receiverProvider.get());
    }

}
