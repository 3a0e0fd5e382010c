package o;

/**
 * Holds the payment screen that is shown, to which PaymentBroadcastObserver hands the payment broadcasts.
 */
public final class PaymentScreenHolder {
    public NavigationListener paymentScreen;
}
