/*
 * Maps a dpi value to its density bucket name, e.g. 420 gives "XXHDPI"; negative values or values
 * above 640 return the number itself.
 */
@file:JvmName("SystemInfoKt")

package com.selletro.selletro_core.utils

internal val Int.formattedDensity: String
    get() {
        return when (this) {
            in 0..120 -> "LDPI"
            in 121..160 -> "MDPI"
            in 161..240 -> "HDPI"
            in 240..320 -> "XHDPI"
            in 321..480 -> "XXHDPI"
            in 480..640 -> "XXXHDPI"
            else -> "$this"
        }
    }
