// Stand-in for the data-capture SDK's control types (the SDK core is not served by any registry):
// controls shown over the camera preview; the torch switch wraps the app's own TorchButton.
package com.belritra.datacapture.core.ui.control

import android.content.Context
import com.belritra.datacapture.core.internal.module.ui.control.TorchButton

interface Control

class TorchSwitchControl(context: Context) : Control {
    private val torchButton = TorchButton(context)

    internal fun getTorchButton(): TorchButton = torchButton
}
