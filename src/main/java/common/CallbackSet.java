package common;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The set of registered callbacks: each is held once, and a callback may unregister itself while
 * the set is being walked.
 */
public class CallbackSet<T> extends CopyOnWriteArraySet<T> {
}
