package o;

/**
 * A block of code run under protection: whatever it throws is caught by the runner.
 */
public interface ProtectedBlock {
    void execute() throws Throwable;
}
