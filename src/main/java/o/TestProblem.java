package o;

import junit.framework.Test;
import junit.framework.TestFailure;

/**
 * JUnit's TestFailure (a failed test and what it threw) under the name o.TestRunResult, a copy of
 * JUnit's TestResult, keeps its failures and errors as.
 */
public class TestProblem extends TestFailure {
    public TestProblem(Test failedTest, Throwable thrownException) {
        super(failedTest, thrownException);
    }
}
