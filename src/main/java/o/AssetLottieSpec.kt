/*
 * Supplies a Lottie composition loaded from an app asset by file name, passing looping and size
 * settings to LottieSpec.
 */
package o

import ch.melrivel.payment.ui.activities.confirmation.screens.IconSize

import com.airbnb.lottie.compose.LottieCompositionSpec

class AssetLottieSpec(
    private val lottieFileName: String,
    shouldLoop: Boolean,
    size: IconSize
) : LottieSpec(shouldLoop, size) {

    override fun compositionSpec(): LottieCompositionSpec {
        return LottieCompositionSpec.Asset(lottieFileName)
    }
}
