package o;

/**
 * Base of the payment module's contract (o.PaymentFlowController); it names no members of its own.
 */
public interface PaymentModuleBase {
}
