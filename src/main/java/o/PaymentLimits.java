package o;

/** The payment amount limits. */
public interface PaymentLimits {
}
