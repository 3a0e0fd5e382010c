package o;

/**
 * A message a payment is reset with (o.PaymentFlowController.resetPayment); no member is called.
 */
public interface PaymentMessage {
}
