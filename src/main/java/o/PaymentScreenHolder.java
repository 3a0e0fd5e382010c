package o;

/**
 * Holds the payment screen that is shown, to which enableContentAnimations hands the payment broadcasts.
 */
public final class PaymentScreenHolder {
    public NavigationListener paymentScreen;
}
