/*
 * Adapts a NativeDataCaptureComponent to DataCaptureComponent, returning the wrapped native object
 * unchanged.
 */
package com.belritra.datacapture.core.internal.module.component

import com.belritra.datacapture.core.component.DataCaptureComponent
import com.belritra.datacapture.core.internal.sdk.component.NativeDataCaptureComponent

internal class DataCaptureComponentWrapper(
    private val nativeComponent: NativeDataCaptureComponent
) : DataCaptureComponent {

    /**
     * Cached at construction, so getId returns this value without querying the native component
     * again.
     */
    private val identifier: String = nativeComponent.identifier

    override fun _dataCaptureComponentImpl(): NativeDataCaptureComponent {
        return nativeComponent
    }

    override fun getId(): String {
        return identifier
    }
}
