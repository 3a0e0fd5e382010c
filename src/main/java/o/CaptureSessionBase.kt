/*
 * Contract for sessions: open a handle from a config, expose a value, release keys, close; reset
 * does nothing unless overridden.
 */
package o

abstract class CaptureSessionBase : Session() {
    abstract fun open(
        config: Session.Config,
    ): SessionHandle

    abstract fun getValue(): Any

    abstract fun release(
        key: Key<*>,
    )

    abstract fun close()

    open fun reset() {}
}
