/*
 * Builds a new CardOverlayState with its default values on every call.
 */
package o

object NewCardStateFactory {
    fun invoke(): CardOverlayState {
        return CardOverlayState()
    }
}
