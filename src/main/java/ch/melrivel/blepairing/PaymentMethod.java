package ch.melrivel.blepairing;

/**
 * The payment methods a smart beacon supports (the constants of the scheme's PaymentMethod).
 */
public enum PaymentMethod {
    OFFLINE,
    ONLINE,
    ALL
}
