// Stand-in for the data-capture SDK's control image view (the SDK core is not served by any
// registry): an image button that toggles on each tap and shows its state as selected or not.
package com.belritra.datacapture.core.internal.module.ui.control

import android.content.Context
import android.widget.ImageView

internal open class ControlImageView(context: Context) : ImageView(context) {

    private var toggled = false

    fun setOnToggleListener(listener: (Boolean) -> Unit) {
        setOnClickListener {
            toggled = !toggled
            listener(toggled)
        }
    }

    fun setTorchIcon(enabled: Boolean) {
        toggled = enabled
        isSelected = enabled
    }
}
