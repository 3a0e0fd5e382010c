/*
 * Pairs an error source with a throwable and renders them as "source: message". String.valueOf
 * prints a null source as "null".
 */
package o;

public final class ErrorReport {
    private ErrorSource url;
    private Throwable error;

    public ErrorReport(ErrorSource source, Throwable th) {
        this.url = source;
        this.error = th;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.url) + ": " + this.error.getMessage();
    }
}
