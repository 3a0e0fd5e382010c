package o

/**
 * Navigation targets of a Messages.Navigation; FALLBACK is the one a load-money push sends.
 */
enum class DrawableUris {
    FALLBACK
}
