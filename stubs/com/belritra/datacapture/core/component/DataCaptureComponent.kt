// Stand-in for the data-capture SDK's component interface (the SDK core is not served by any
// registry); the app's DataCaptureComponentWrapper implements it.
package com.belritra.datacapture.core.component

import com.belritra.datacapture.core.internal.sdk.component.NativeDataCaptureComponent

interface DataCaptureComponent {
    fun _dataCaptureComponentImpl(): NativeDataCaptureComponent

    fun getId(): String
}
