package app;

/** The attributes of a payment that app.OrderProcessor creates; no members named. */
public interface PaymentAttributes {
}
