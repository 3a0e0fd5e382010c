package app;

/** The context of a payment that app.OrderProcessor creates; no members named. */
public interface PaymentContext {
}
