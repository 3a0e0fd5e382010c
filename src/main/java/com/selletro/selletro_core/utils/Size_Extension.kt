package com.selletro.selletro_core.utils

import android.util.Size

internal fun Size.resizedToFit(maxSize: Size): Size {
    val scaleF = scaleToFit(maxSize)
    // Example: 2000x1000 into 500x500 gives scale 0.25 and 500x250; the result is truncated toward
    // zero.
    return Size((width * scaleF).toInt(), (height * scaleF).toInt())
}

internal fun Size.scaleToFit(maxSize: Size): Float {
    // A zero width or height divides to infinity or NaN.
    val scaleW = maxSize.width.toFloat() / width
    val scaleH = maxSize.height.toFloat() / height
    // shrinking by the smaller scale of width and height so we don't exceed to the max with the side which has smaller scale.
    val smallerScale = scaleW.coerceAtMost(scaleH)
    // do not scale up
    return smallerScale.coerceAtMost(1f)
}
