/*
 * Defines the app's Material text styles and one grey brand color.
 */
package o

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTypography {

    /**
     * Fully opaque grey. Of all the styles below, only subtitle1 uses it; the others set no color
     * of their own.
     */
    val brandColor = Color(0xFF7D7D7D)

    /**
     * Styles not listed here keep the Material defaults. h2, body1, button and caption set no font
     * weight.
     */
    val typography = Typography(
        h1 = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 26.sp,
            letterSpacing = 0.4.sp
        ),
        h2 = TextStyle(
            fontSize = 21.sp,
            letterSpacing = 0.33.sp
        ),
        h3 = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 18.sp,
            letterSpacing = 0.15.sp
        ),
        h4 = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            letterSpacing = 0.sp
        ),
        subtitle1 = TextStyle(
            color = brandColor,
            fontSize = 16.sp,
            letterSpacing = 0.25.sp
        ),
        body1 = TextStyle(
            fontSize = 14.sp,
            letterSpacing = 0.sp
        ),
        button = TextStyle(
            fontSize = 18.sp,
            letterSpacing = 0.37.sp
        ),
        caption = TextStyle(
            fontSize = 12.sp,
            letterSpacing = 0.sp
        )
    )
}
