package o;

/** Hands a payment event (o.PaymentEvent) on to the screens. */
public interface ResultSender {
    void send(PaymentEvent event);
}
