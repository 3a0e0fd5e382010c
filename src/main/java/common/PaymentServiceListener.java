package common;

/**
 * The payment service's listener as the screens start it (o.DefaultPaymentServiceListener, whose
 * uiAllowsCallbacks is uiReady here): it initialises payments once the UI can take callbacks.
 */
public abstract class PaymentServiceListener {
    public volatile boolean uiReady;

    public abstract void startListening();
}
