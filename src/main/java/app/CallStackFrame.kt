package app

/**
 * A stack frame that links to the frame of its caller.
 */
public interface CallStackFrame {
    /**
     * Source stack trace element of this frame.
     */
    public val stackTraceElement: StackTraceElement

    /**
     * The caller frame.
     */
    public val callerFrame: CallStackFrame?
}
