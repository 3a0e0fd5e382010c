package o

import ch.melrivel.scheme.sdk.model.FileResolutionType

/**
 * The screen density that asset paths are resolved for.
 */
interface ScreenDensityProvider {
    fun getDensity(): FileResolutionType
}
