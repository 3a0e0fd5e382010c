/*
 * Reports device details as display strings: screen size and density bucket from the system
 * display metrics, plus model, locale and OS version.
 */
package com.selletro.selletro_core.utils

import android.content.res.Resources
import android.os.Build
import java.util.Locale

class SystemInfo {

    companion object {
        fun getScreenSize(): String {
            val metrics = Resources.getSystem().displayMetrics
            return "${metrics.widthPixels}x${metrics.heightPixels}"
        }

        fun getScreenDensity(): String {
            val density = Resources.getSystem().displayMetrics.densityDpi
            return density.formattedDensity
        }

        fun getDeviceModel(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Avoids repeating the maker: with maker "x", model "X 10" gives "X 10", while model
            // "Y2" gives "X Y2".
            return when (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
                true -> model.uppercase(Locale.getDefault())
                else -> manufacturer.uppercase(Locale.getDefault()) + " " + model.uppercase(Locale.getDefault())
            }
        }

        /**
         * Joins the language and country codes with a hyphen, e.g. "en-US"; an empty country gives
         * "en-".
         */
        fun getLocale(): String =
            Locale.getDefault().language + "-" + Locale.getDefault().country

        fun getSystemVersion(): String = Build.VERSION.RELEASE

        fun getSystemName(): String = "Android"

    }

}
