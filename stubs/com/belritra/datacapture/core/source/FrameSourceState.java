// Stand-in for the data-capture SDK's frame source states (the SDK core is not served by any registry).
package com.belritra.datacapture.core.source;

public enum FrameSourceState {
    ON,
    OFF
}
