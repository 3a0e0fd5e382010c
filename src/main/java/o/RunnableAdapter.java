/*
 * Adapts a RunnableTest to ProtectedBlock: execute calls the test's runBare and lets any Throwable
 * propagate.
 */
package o;

final class RunnableAdapter implements ProtectedBlock {
    private RunnableTest test;

    RunnableAdapter(RunnableTest test) {
        this.test = test;
    }

    @Override // o.ProtectedBlock
    public final void execute() throws Throwable {
        this.test.runBare();
    }
}
