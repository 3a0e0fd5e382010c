// Stand-in for the data-capture SDK's geometry types (the SDK core is not served by any registry):
// only the members that the app's own SDK files call.
package com.belritra.datacapture.core.common.geometry

enum class MeasureUnit { DIP, PIXEL, FRACTION }

enum class Anchor {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT,
    CENTER_LEFT, CENTER, CENTER_RIGHT,
    BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT
}

/** A value with its unit; the unit may be null in data handed over by the native side. */
data class FloatWithUnit(val value: Float, val unit: MeasureUnit?)

data class PointWithUnit(val x: FloatWithUnit, val y: FloatWithUnit) {
    constructor(x: Float, y: Float, unit: MeasureUnit) : this(FloatWithUnit(x, unit), FloatWithUnit(y, unit))
}

data class Point(val x: Float, val y: Float)

data class Size2(val width: Float, val height: Float)

/** The four corners of a located barcode, in frame pixels. */
data class Quadrilateral(val topLeft: Point, val topRight: Point, val bottomRight: Point, val bottomLeft: Point)
