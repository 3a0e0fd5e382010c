/*
 * Two final subclasses each wrap one value and expose a static Factory built on their
 * package-private constructor, so code outside the package creates events only through these
 * factories.
 */
package o;

import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;

/** The events the payment listener sends: a pending payment found, or a payment's result. */
public abstract class PaymentEvent {
    /**
     * A single-method interface, so each factory is just a constructor reference taking the
     * wrapped value.
     */
    public interface Factory<T> {
        PaymentEvent create(T value);
    }

    public static final class PendingPayment extends PaymentEvent {
        public static final Factory<PaymentInfo> factory = PendingPayment::new;
        public final PaymentInfo paymentInfo;

        PendingPayment(PaymentInfo paymentInfo) {
            this.paymentInfo = paymentInfo;
        }
    }

    public static final class Result extends PaymentEvent {
        public static final Factory<PaymentBroadcastDTO> factory = Result::new;
        public final PaymentBroadcastDTO paymentBroadcastDTO;

        Result(PaymentBroadcastDTO paymentBroadcastDTO) {
            this.paymentBroadcastDTO = paymentBroadcastDTO;
        }
    }
}
