package o;

/** The payment service's store. */
public interface PaymentRepository {
}
