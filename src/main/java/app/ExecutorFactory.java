/*
 * Component factory that can also create an ExecutorAdapter.
 */
package app;

interface ExecutorFactory extends ComponentFactory {
    ExecutorAdapter createExecutor();
}
