/*
 * Composition local for LayoutVertical; readers with no provider above them get a fresh
 * LayoutVertical().
 */
package app

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalLayoutVertical: ProvidableCompositionLocal<LayoutVertical> =
        staticCompositionLocalOf { LayoutVertical() }
