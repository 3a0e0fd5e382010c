/*
 * Captures an activity's root view and hands the caller JPEG bytes, or null, through a callback.
 * takeScreenshot rejects a missing or zero-area view, then captureView copies the window pixels
 * with PixelCopy on API 26 and later, or draws the view into a canvas on older versions. The
 * PixelCopy path is asynchronous and calls back on the main thread, while the canvas path calls
 * back before returning.
 */
package com.selletro.selletro_core.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import java.io.ByteArrayOutputStream

internal class ScreenshotProvider {
    companion object {
        fun takeScreenshot(activity: Activity, bitmapCallback: (bitmapData: ByteArray?) -> Unit) {
            val view = activity.window.decorView.rootView
            // A zero width or height would make Bitmap.createBitmap throw.
            if (view == null || view.height * view.width == 0) {
                bitmapCallback(null)
                return
            }
            captureView(view, activity.window) { bitmap ->
                if (bitmap == null) bitmapCallback(null)
                else {
                    val outputStream = ByteArrayOutputStream()
                    // Quality 80 on the 0 to 100 scale; JPEG keeps no alpha.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                    bitmapCallback(outputStream.toByteArray())
                }
            }

        }


        private fun captureView(view: View, window: Window, bitmapCallback: (bitmap: Bitmap?) -> Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val location = IntArray(2)
                // The view's window coordinates define the rectangle PixelCopy reads from the
                // window surface.
                view.getLocationInWindow(location)

                PixelCopy.request(
                    window,
                    Rect(
                        location[0], location[1],
                        location[0] + view.width, location[1] + view.height
                    ),
                    bitmap,
                    { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            bitmapCallback(bitmap)
                        } else {
                            bitmapCallback(null)
                        }
                    },
                    Handler(Looper.getMainLooper())
                )
            } else {
                val bitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.RGB_565
                )
                val c = Canvas(bitmap)
                view.draw(c)
                // Detaches the bitmap from the canvas before handing it to the callback.
                c.setBitmap(null)
                bitmapCallback(bitmap)
            }
        }

    }
}
