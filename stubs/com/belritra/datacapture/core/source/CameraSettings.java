// Stand-in for the data-capture SDK's camera settings (the SDK core is not served by any registry);
// the stand-in camera keeps them but has no optics to apply them to.
package com.belritra.datacapture.core.source;

public final class CameraSettings {
}
