// Stand-in for the data-capture SDK's native component handle (the SDK core is not served by any
// registry): here a plain object with its identifier.
package com.belritra.datacapture.core.internal.sdk.component

class NativeDataCaptureComponent(val identifier: String)
