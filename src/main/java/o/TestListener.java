package o;

import junit.framework.AssertionFailedError;

public interface TestListener {
    void addError(TestItem testView, Throwable throwable);

    void addFailure(TestItem testView, AssertionFailedError assertionFailedError);

    void endTest(TestItem testView);

    void startTest(TestItem testView);
}
