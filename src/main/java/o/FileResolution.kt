/*
 * Maps display density to a resolution bucket using upper bounds checked in order, so a density of
 * 2.625 passes 2.0 and gives XXHDPI, while anything above 3.0 gives XXXHDPI.
 */
package o

import android.content.Context
import ch.melrivel.scheme.sdk.model.FileResolutionType

fun Context.fileResolutionOf(): FileResolutionType {
    val density = resources.displayMetrics.density
    return when {
        density <= 1.0f -> FileResolutionType.MDPI
        density <= 1.5f -> FileResolutionType.HDPI
        density <= 2.0f -> FileResolutionType.XHDPI
        density <= 3.0f -> FileResolutionType.XXHDPI
        else -> FileResolutionType.XXXHDPI
    }
}
