package o

import android.widget.TextView

object TextAppearanceHelper {
    /** Applies the text appearance style and also takes over its gravity attribute. */
    @JvmStatic
    fun setTextAppearanceWithGravity(view: TextView, styleResId: Int) {
        // Applied first so the explicit gravity read below overrides whatever the style set.
        view.setTextAppearance(styleResId)
        val attributes = intArrayOf(android.R.attr.gravity)
        val array = view.context.obtainStyledAttributes(styleResId, attributes)
        // Falls back to 0 when the style lacks gravity; recycle must follow the read.
        view.gravity = array.getInt(0, 0)
        array.recycle()
    }
}
