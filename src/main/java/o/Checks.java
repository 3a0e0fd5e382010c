package o;

import java.util.Arrays;

/**
 * The stack-trace trim of Kotlin's cast checks, which CastHelper calls.
 */
public class Checks {
    private Checks() {
    }

    /** Drops the stack frames up to the last one of the named class, as Kotlin's cast checks do. */
    public static <T extends Throwable> T sanitize(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastDropped = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastDropped = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastDropped + 1, stackTrace.length));
        return throwable;
    }
}
