package ch.melrivel.payment.sc.datatransfer;

/**
 * Modelling the user authentication level.
 */
public enum AuthenticationLevel
{
    /**
     * Strong or weak user authentication, as reported in user information.
     */
    STRONG, WEAK
}
