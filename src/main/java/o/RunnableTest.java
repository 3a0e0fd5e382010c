package o;

/**
 * A test that runs bare, without its own protection.
 */
public interface RunnableTest {
    void runBare() throws Throwable;
}
