// Stand-in for the data-capture SDK's torch states (the SDK core is not served by any registry).
package com.belritra.datacapture.core.source;

public enum TorchState {
    ON,
    OFF,
    AUTO
}
