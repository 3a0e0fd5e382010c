/*
 * Builder base that exposes an executor adapter through getCallback.
 */
package o;

public interface BiometricAuthPromptBuilder
        extends BuilderBase {
    ExecutorAdapter getCallback();
}
