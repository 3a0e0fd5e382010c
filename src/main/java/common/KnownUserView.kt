package common

/**
 * What the registration's presenter tells the known-user step (KnownUserFragment) when the number
 * it submitted was refused.
 */
interface KnownUserView {
    fun onClosed()
}
