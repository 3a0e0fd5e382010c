/*
 * Composable that draws one string as bold, marker-style text. The string is one span with a
 * background color and a raised baseline, inside a paragraph with 24sp line height and a 4sp
 * indent. It is limited to two unwrapped lines with an ellipsis. After each layout, the callback
 * turns the bounding box of each character in the span into a widened rectangle and stores the
 * combined Path in remembered state. drawBehind then fills that Path in black behind the text.
 */
package o

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

@Composable
fun HighlightedText(
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Bold,
    style: TextStyle = MaterialTheme.typography.h6,
    color: Color = MaterialTheme.colors.background
) {
    // Read here so the marker background follows the theme's onBackground, while the text color
    // defaults to background, inverting the two.
    val markerBackground = MaterialTheme.colors.onBackground
    // BaselineShift(0.2f) lifts the glyphs by 0.2 of the font's ascent above the normal baseline.
    val textStyle = style.copy(
        color = color,
        fontWeight = fontWeight,
        baselineShift = BaselineShift(0.2f),
        background = markerBackground
    )

    // Kept across recompositions so the path written in onTextLayout survives; it starts empty, so
    // nothing is drawn behind the text before the first layout.
    val selectedPartPaths =
        remember {
            mutableStateOf(
                Path()
            )
        }

    // The paragraph style goes to paragraphStyles, so spanStyles holds just one span covering the
    // whole string; for an empty string that span is empty and the path stays empty.
    val highlightedText =
        buildAnnotatedString {
            withStyle(
                style = ParagraphStyle(
                    lineHeight = 24.sp,
                    textIndent = TextIndent(
                        firstLine = 4.sp,
                        restLine = 4.sp
                    )
                )
            ) {
                withStyle(textStyle.toSpanStyle()) {
                    append(text)
                }
            }
        }

    Text(
        text = highlightedText,
        modifier = modifier
            .drawBehind {
                // Reading selectedPartPaths.value inside the draw lambda means a new path from
                // onTextLayout causes a redraw.
                drawPath(
                    path = selectedPartPaths.value,
                    color = Color.Black,
                    style = Fill
                )
            },
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 2,
        onTextLayout = { result ->
            // Collects the glyph boxes of every styled span, widened by 20px on each side, into the marker path
            val paths = Path()
            val text = result.layoutInput.text
            val spansStyles = text.spanStyles

            spansStyles.forEach {
                val start = it.start
                val end = it.end
                val boundingBoxes = mutableListOf<Rect>()
                for (i in start until end) {
                    val rect = result.getBoundingBox(i)
                    boundingBoxes.add(rect)
                }

                boundingBoxes.forEach {
                    // Example: a box spanning 12 to 40 becomes 0 to 60, because a left of 20 or
                    // less is clamped to 0; a box spanning 50 to 70 becomes 30 to 90.
                    it.copy(
                        left = if (it.left > 20f) it.left - 20f else 0f,
                        right = it.right + 20f,
                    ).run {
                        // Widened boxes of neighbouring characters overlap; each is added as its
                        // own rectangle to one path, which is filled in a single draw call.
                        paths.addRect(
                            this
                        )
                    }
                }
            }
            selectedPartPaths.value = paths
        }
    )
}
