// Stand-in for the data-capture SDK's barcode capture settings (the SDK core is not served by any
// registry): which symbologies are decoded, whether colour-inverted codes are, and how soon the
// same code may be reported again.
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.time.TimeInterval

class SymbologySettings {
    var isColorInvertedEnabled = false
}

class BarcodeCaptureSettings {
    private val symbologySettings = mutableMapOf<Symbology, SymbologySettings>()
    private val enabled = mutableSetOf<Symbology>()

    /** Zero reports a code on every frame it is seen in. */
    var codeDuplicateFilter: TimeInterval = TimeInterval.millis(0)

    val enabledSymbologies: Set<Symbology>
        get() = enabled.toSet()

    fun enableSymbology(symbology: Symbology, enabled: Boolean) {
        if (enabled) this.enabled.add(symbology) else this.enabled.remove(symbology)
    }

    fun getSymbologySettings(symbology: Symbology): SymbologySettings =
        symbologySettings.getOrPut(symbology) { SymbologySettings() }
}
