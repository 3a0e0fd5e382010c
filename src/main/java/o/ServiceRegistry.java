package o;

/** The payment module's services as the payment data builder needs them. */
public interface ServiceRegistry {
    Object getPaymentStarter();

    Object getPaintHolder();
}
