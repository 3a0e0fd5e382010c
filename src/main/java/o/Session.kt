package o

/** The session base that CaptureSessionBase extends, with the configuration its open takes; they name no members. */
open class Session {
    class Config
}

/** What CaptureSessionBase.open hands back; nothing calls on it. */
interface SessionHandle

/** A key that CaptureSessionBase.release takes; nothing calls on it. */
interface Key<T>
