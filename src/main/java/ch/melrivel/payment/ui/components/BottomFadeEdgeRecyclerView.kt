package ch.melrivel.payment.ui.components

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView] whose top edge never fades, so only the bottom fading edge is shown.
 */
class BottomFadeEdgeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Returning 0 keeps the top edge fully transparent however far the list is scrolled, while the
     * bottom edge keeps the standard strength.
     */
    override fun getTopFadingEdgeStrength(): Float = 0f
}
