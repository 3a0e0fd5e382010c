package o;

import junit.framework.Test;

/**
 * JUnit's test (junit.framework.Test) under the name TestListener, a copy of JUnit's
 * TestListener, takes.
 */
public interface TestItem extends Test {
}
