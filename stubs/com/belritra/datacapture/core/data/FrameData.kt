// Stand-in for the data-capture SDK's frame data (the SDK core is not served by any registry):
// one camera frame, as a bitmap.
package com.belritra.datacapture.core.data

import android.graphics.Bitmap

class FrameData(val bitmap: Bitmap)
