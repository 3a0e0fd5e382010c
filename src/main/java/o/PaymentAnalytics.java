package o;

import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction;

/** Tracks the payment flow's events. */
public interface PaymentAnalytics {
    void trackEvent(PaymentAction action);
}
