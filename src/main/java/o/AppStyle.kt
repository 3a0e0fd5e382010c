package o

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's own style, provided by AppTheme next to the Material theme.
 */
class AppStyle

val LocalAppStyle = staticCompositionLocalOf { AppStyle() }
