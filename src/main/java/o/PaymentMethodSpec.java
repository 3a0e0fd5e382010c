package o;

/** What pays a payment (card, account ...). */
public interface PaymentMethodSpec {
}
