/*
 * Adds and subtracts PointWithUnit values axis by axis; AnchorPointCalculator uses plus to apply a
 * pixel offset to an anchor and minus to move the origin to the view's centre.
 */
package com.belritra.datacapture.barcode.tracking.ui.overlay

import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.PointWithUnit

// Component-wise arithmetic on points; both points must use the same units on each axis.

internal operator fun PointWithUnit.plus(other: PointWithUnit): PointWithUnit {
    // Units are compared per axis and never converted, so mixing pixels with dip or fractions
    // throws.
    if (x.unit != other.x.unit || y.unit != other.y.unit) {
        throw IllegalArgumentException(
            "Cannot add 2 instances of PointWithUnit class," +
                "if their corresponding units are not the same."
        )
    }

    // E.g. (10,20)+(3,-4) in pixels gives (13,16) in pixels.
    return PointWithUnit(
        FloatWithUnit(x.value + other.x.value, x.unit),
        FloatWithUnit(y.value + other.y.value, y.unit)
    )
}

internal operator fun PointWithUnit.minus(other: PointWithUnit): PointWithUnit {
    if (x.unit != other.x.unit || y.unit != other.y.unit) {
        throw IllegalArgumentException(
            "Cannot subtract 2 instances of PointWithUnit class," +
                "if their corresponding units are not the same."
        )
    }

    return PointWithUnit(
        FloatWithUnit(x.value - other.x.value, x.unit),
        FloatWithUnit(y.value - other.y.value, y.unit)
    )
}
