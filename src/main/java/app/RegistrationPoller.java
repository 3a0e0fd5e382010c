package app;

import o.ResultObserver;

/**
 * Polls a monitor URL and hands the accepted answer (or the error that ends the polling) to its
 * observer: o.PollingObserver, for a merchant-connection registration app.UofRegistrationMonitor.
 */
public interface RegistrationPoller<T> {
    boolean isObserving();

    void startObserving(String payload, ResultObserver<T> observer);

    void onStopped();

    /** Polls the URL again after the interval; a missing or zero interval ends the polling. */
    void onPollingInterval(String payload, Integer interval);
}
