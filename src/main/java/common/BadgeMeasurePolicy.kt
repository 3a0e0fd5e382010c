/*
 * Measures every child with the incoming constraints and centers the first one in a square layout.
 * The square's side is computed on the first pass and cached in the shared badgeHeight ref, so
 * later passes reuse it while the ref is nonzero.
 */
package common

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

/**
 * 첫 번째 자식을 정사각형 영역의 가운데에 배치한다. 영역 크기는 처음 측정할 때 한 번만 정한다.
 */
class BadgeMeasurePolicy internal constructor(
    private val baseWidth: Ref.IntRef,
    private val badgeHeight: Ref.IntRef,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        // first() throws if there are no children.
        val placeable = placeables.first()
        val baseWidthPx = baseWidth.element.toFloat()
        // Zero means the side is not cached yet.
        if (badgeHeight.element == 0) {
            // Adds 30% of the base width on each side, so a base width of 20 gives 20 + 20 * 0.3 *
            // 2 = 32.
            badgeHeight.element = (baseWidth.element + baseWidthPx * 0.3f * 2f).toInt()
            // The side grows to the child's width when the child is wider, so the child is never
            // clipped horizontally.
            badgeHeight.element =
                if (placeable.width < badgeHeight.element) {
                    badgeHeight.element
                } else {
                    placeable.width
                }
        }

        return layout(badgeHeight.element, badgeHeight.element) {
            // Any leftover space is split evenly between the two sides, with integer division
            // dropping an odd pixel.
            placeable.placeRelative(
                (badgeHeight.element - placeable.width) / 2,
                (badgeHeight.element - placeable.height) / 2,
            )
        }
    }
}
