/*
 * Records test failures and errors and passes each one on to the registered listeners. Both record
 * methods lock this instance. They notify a snapshot taken by copyListeners instead of iterating
 * the listeners list directly.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestFailure;

public final class TestRunResult {
    private List<TestFailure> failures = new ArrayList();
    private List<TestFailure> errors = new ArrayList();
    public List<TestListener> listeners = new ArrayList();
    int runCount = 0;

    void addFailure(Test test, AssertionFailedError assertionFailedError) {
        synchronized (this) {
            this.failures.add(new TestFailure(test, assertionFailedError));
            for (TestListener registrationFailure : copyListeners()) {
                registrationFailure.addFailure(test, assertionFailedError);
            }
        }
    }

    void addError(Test test, Throwable error) {
        synchronized (this) {
            this.errors.add(new TestFailure(test, error));
            for (TestListener registrationFailure : copyListeners()) {
                registrationFailure.addError(test, error);
            }
        }
    }

    /**
     * Copies the list under the same lock. The lock is reentrant, so calls from addFailure and
     * addError, which already hold it, do not block.
     */
    final List<TestListener> copyListeners() {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList();
            arrayList.addAll(this.listeners);
        }
        return arrayList;
    }
}
