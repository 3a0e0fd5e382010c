package o

import android.graphics.Bitmap
import android.os.Build

fun Bitmap.allocationSize(): Int {
    // A recycled bitmap has no pixel memory, so its size cannot be measured.
    check(!isRecycled) { "Cannot obtain size for recycled bitmap: $this [$width x $height] + $config" }
    return try {
        allocationByteCount
    } catch (e: Exception) {
        // Estimate from the pixel count and the bytes per pixel of the config
        width * height * when (config) {
            // Example: a 100 x 50 ALPHA_8 bitmap estimates 5000 bytes, and the same size at
            // ARGB_8888 estimates 20000.
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            else -> if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) 8 else 4
        }
    }
}

// Missing and hardware configs fall back to ARGB_8888
fun defaultConfig(config: Bitmap.Config?) = when (config != null) {
    // HARDWARE and RGBA_F16 exist only from API 26, so each check is guarded by the SDK level.
    true -> if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    false -> Bitmap.Config.ARGB_8888
}
