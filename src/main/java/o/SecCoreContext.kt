package o

/** The security core as the registration uses it: the device's id in the core. */
interface SecCoreContext {
  fun deviceId(): String
}
