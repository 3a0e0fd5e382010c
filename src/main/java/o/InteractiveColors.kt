/*
 * Defines two fixed colors and a Colors extension that reads the interactive text color from
 * resources during composition.
 */
package o

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import ch.melrivel.payment.R

val interactiveColorA = Color(0xFFF5F5F5)
val interactiveColorB = Color(0xFFF5F5F5)

val Colors.interactive: Color
    @Composable
    get() = colorResource(R.color.interactiveTextColor)
