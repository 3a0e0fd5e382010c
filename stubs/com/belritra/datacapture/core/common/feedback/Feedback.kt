// Stand-in for the data-capture SDK's feedback types (the SDK core is not served by any registry):
// the feedback given on a successful scan, a vibration and a sound, either of which may be absent.
package com.belritra.datacapture.core.common.feedback

class Vibration

class Sound

class Feedback(val vibration: Vibration?, val sound: Sound?) {
    constructor() : this(Vibration(), Sound())
}
