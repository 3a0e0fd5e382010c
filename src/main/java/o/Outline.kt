/*
 * Abstract composable content whose only public constructor passes IconSize.LARGE to the private
 * one.
 */
package o

import androidx.compose.runtime.Composable
import ch.melrivel.payment.ui.activities.confirmation.screens.IconSize

abstract class Outline private constructor(size: IconSize) {
    constructor() : this(IconSize.LARGE)

    @Composable
    abstract fun Content()
}
