package com.belritra.datacapture.barcode.tracking.ui.overlay

import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Size2

/**
 * Converts a tracked barcode quadrilateral plus an anchor and an offset into a pixel position
 * measured from the centre of the parent view.
 */
object AnchorPointCalculator {

    /**
     * Calculates the [PointWithUnit] location in pixels of the passed [trackedBarcodeLocation]
     * based on [anchor] and [offset].
     *
     * @param trackedBarcodeLocation The location of the currently tracked barcode, in pixels.
     * @param anchor The corner of barcode location that is used to calculate the [PointWithUnit].
     * @param offset The offset added to the [PointWithUnit] calculated using the [anchor].
     * @param viewSize The size of the parent view.
     * @param displayDensity The display density used for conversion to dip when calculating the
     * [PointWithUnit].
     *
     * @return The [PointWithUnit] in pixels, having the origin in the middle of the parent view,
     * calculated from the [trackedBarcodeLocation] using the [anchor] and [offset].
     */
    internal fun calculateLocationInPixels(
        trackedBarcodeLocation: Quadrilateral,
        anchor: Anchor,
        offset: PointWithUnit,
        viewSize: Size2,
        displayDensity: Float
    ): PointWithUnit {
        // The anchor point does not depend on the final units. It's used to perform the calculation
        // that results in the final point that's a sum of the anchor and offset.
        val anchorPoint: PointWithUnit = when (anchor) {
            Anchor.TOP_LEFT -> averagePoint(trackedBarcodeLocation.topLeft)
            Anchor.TOP_CENTER -> averagePoint(
                trackedBarcodeLocation.topLeft,
                trackedBarcodeLocation.topRight
            )
            Anchor.TOP_RIGHT -> averagePoint(trackedBarcodeLocation.topRight)
            Anchor.CENTER_LEFT -> averagePoint(
                trackedBarcodeLocation.topLeft,
                trackedBarcodeLocation.bottomLeft
            )
            // The centre is the mean of all four corners, so a skewed quadrilateral yields its
            // vertex centroid rather than the intersection of its diagonals.
            Anchor.CENTER -> averagePoint(
                trackedBarcodeLocation.topRight, trackedBarcodeLocation.topLeft,
                trackedBarcodeLocation.bottomLeft, trackedBarcodeLocation.bottomRight
            )
            Anchor.CENTER_RIGHT -> averagePoint(
                trackedBarcodeLocation.topRight, trackedBarcodeLocation.bottomRight
            )
            Anchor.BOTTOM_LEFT -> averagePoint(trackedBarcodeLocation.bottomLeft)
            Anchor.BOTTOM_CENTER -> averagePoint(
                trackedBarcodeLocation.bottomLeft, trackedBarcodeLocation.bottomRight
            )
            Anchor.BOTTOM_RIGHT -> averagePoint(trackedBarcodeLocation.bottomRight)
        }

        // Offsets may be given in DIP, FRACTION or PIXEL per axis; both axes must be in pixels
        // before the addition, which throws on mismatched units.
        val calculatedOffsetX = convertToPixels(offset.x, viewSize.width, displayDensity)
        // A FRACTION on y scales by the view height, not the width, so 0.5 on a 1000x2000 view
        // gives 1000 px here and 500 px on x.
        val calculatedOffsetY = convertToPixels(offset.y, viewSize.height, displayDensity)
        val offsetInPixel = PointWithUnit(calculatedOffsetX, calculatedOffsetY)

        val anchorWithOffset = anchorPoint + offsetInPixel

        // Shifts the origin to the view centre: a point at (540, 960) on a 1080x1920 view becomes
        // (0, 0).
        return anchorWithOffset - PointWithUnit(
            viewSize.width / 2f,
            viewSize.height / 2f,
            MeasureUnit.PIXEL
        )
    }

    /**
     * Calculates an average [PointWithUnit] having [MeasureUnit.PIXEL] from the passed [Point]
     * instances.
     *
     * @param points The points to get the average of.
     *
     * @return A [PointWithUnit] with [MeasureUnit.PIXEL] based on the average of the passed
     * [Point]s.
     */
    private fun averagePoint(vararg points: Point): PointWithUnit {
        // Called only with one, two or four points here; with no points the division by zero would
        // give NaN.
        var sumX = 0f
        points.forEach { sumX += it.x }
        sumX /= points.size

        var sumY = 0f
        points.forEach { sumY += it.y }
        sumY /= points.size

        return PointWithUnit(
            sumX, sumY, MeasureUnit.PIXEL
        )
    }

    /**
     * Converts a [unit] into a [FloatWithUnit] having its [FloatWithUnit.unit] set to
     * [MeasureUnit.PIXEL].
     *
     * @param unit The unit to be converted to [FloatWithUnit] having its [FloatWithUnit.unit] set
     * to [MeasureUnit.PIXEL].
     * @param viewDimension The size of the parent view in the given dimension, only used when
     * converting from [MeasureUnit.FRACTION].
     * @param displayDensity The display density used for scaling from [MeasureUnit.DIP] to
     * [MeasureUnit.PIXEL].
     *
     * @return The [FloatWithUnit] equivalent of the given [unit].
     *
     * @throws IllegalStateException if [unit] has a null value of [FloatWithUnit.unit].
     */
    private fun convertToPixels(
        unit: FloatWithUnit, viewDimension: Float, displayDensity: Float
    ): FloatWithUnit {
        // A null unit fails at once with IllegalStateException rather than producing a point in
        // unknown units.
        return when (unit.unit ?: error("Unit of a FloatWithUnit has to be non-null")) {
            // For example, 10 dip at density 2.75 becomes 27.5 px.
            MeasureUnit.DIP -> FloatWithUnit(
                unit.value * displayDensity, MeasureUnit.PIXEL
            )
            MeasureUnit.FRACTION -> FloatWithUnit(
                unit.value * viewDimension, MeasureUnit.PIXEL
            )
            // Already in pixels, so the same instance is returned without copying.
            MeasureUnit.PIXEL ->  unit
        }
    }
}
