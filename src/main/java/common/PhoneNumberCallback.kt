package common

/**
 * What the registration's presenter tells a phone number step (PhoneEntryFragment,
 * PhoneNumberChangeFragment) about the number it submitted: go on with it, or it was refused.
 */
interface PhoneNumberCallback {
    fun onProceed()

    fun onClosed()
}
