// Stand-in for the data-capture SDK's torch listener (the SDK core is not served by any registry).
package com.belritra.datacapture.core.source;

public interface TorchListener {
    void onTorchStateChanged(TorchState state);
}
