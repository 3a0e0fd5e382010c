// Stand-in for the data-capture SDK's frame source (the SDK core is not served by any registry):
// something that is switched on and off and hands its frames to the data capture context it is
// set on.
package com.belritra.datacapture.core.source;

import com.belritra.datacapture.core.data.FrameData;

import java.util.function.Consumer;

public interface FrameSource {
    FrameSourceState getCurrentState();

    void switchToDesiredState(FrameSourceState state, Consumer<Boolean> whenDone);

    /** Where the frames go; set by DataCaptureContext.setFrameSource, null when none. */
    void setFrameConsumer(Consumer<FrameData> consumer);
}
