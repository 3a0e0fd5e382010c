package ch.melrivel.payment.business.registration;

/**
 * Tags a request that carries the customer's registration data (the create-customer and the
 * reboarding request); the registration request factories return it.
 */
public interface CustomerRegistrationDataRequest {
}
