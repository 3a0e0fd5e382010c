package ch.melrivel.payment.sc.business.helpers;

/**
 * Describes the different registration types distinguishing if a sign in or
 * sign up wizard will be run.
 *
 */
public enum RegistrationType
{
    SIGN_IN, SIGN_IN_WITH_PIN_RESET, SIGN_UP, SIGN_UP_NEW_PHONE_NR;

    /**
     * Returns true if this instance describes an sign in scenario.
     *
     * @return true if sign in.
     */
    public final boolean isSignIn()
    {
        // Both sign-in variants count as sign in, so code branching on isSignIn treats a PIN reset
        // the same as a plain sign in.
        return this == SIGN_IN || this == SIGN_IN_WITH_PIN_RESET;
    }

    /**
     * Returns true if this instance describes an sign up scenario.
     *
     * @return true if sign up.
     */
    public final boolean isSignUp()
    {
        // Exactly one of isSignIn and isSignUp is true for every constant; a new constant must be
        // added to one of them.
        return this == SIGN_UP || this == SIGN_UP_NEW_PHONE_NR;
    }
}
