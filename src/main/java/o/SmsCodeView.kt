package o

/**
 * What the registration's presenter tells the SMS code step (SmsCodeFragment) when the code it
 * sent was refused.
 */
interface SmsCodeView {
    fun onInvalidSmsCode()
}
