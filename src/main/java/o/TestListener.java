/*
 * Receives JUnit test-run events: the start and end of a test, plus errors and assertion failures
 * reported for it.
 */
package o;

import junit.framework.AssertionFailedError;
import junit.framework.Test;

public interface TestListener {
    void addError(Test testView, Throwable throwable);

    void addFailure(Test testView, AssertionFailedError assertionFailedError);

    void endTest(Test testView);

    void startTest(Test testView);
}
