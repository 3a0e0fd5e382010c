/*
 * Adds no members of its own; it reuses the private-customer creation model and marks it as
 * customer registration data.
 */
package ch.melrivel.payment.datatransfer.registration.customerdata;

import ch.melrivel.issuing.walletapp.model.CreatePrivateCustomerRequest;
import ch.melrivel.payment.business.registration.CustomerRegistrationDataRequest;

public class CustomerAndDeviceCredentialsRequest extends CreatePrivateCustomerRequest implements CustomerRegistrationDataRequest {}
