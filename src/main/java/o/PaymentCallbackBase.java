package o;

/**
 * Base of the payment callbacks (o.PaymentInformationCallback); the tree names no members.
 */
public interface PaymentCallbackBase {
}
