/*
 * A checked exception with no fields or constructors of its own.
 */
package ch.melrivel.payment.business.banks;

public class RegisteredBankNotFoundException extends Exception {
    private static final long serialVersionUID = -7399010240505379346L;
}
