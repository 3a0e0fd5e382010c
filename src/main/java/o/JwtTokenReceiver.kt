package o

/**
 * The registration step's presenter that takes the JWT the two-factor authentication screen hands
 * back (StartTwoFactorAuthenticationFragment).
 */
interface JwtTokenReceiver {
    fun onJwtTokenReceived(token: String)
}
