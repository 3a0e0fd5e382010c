/*
 * Joins three interfaces and adds an accessor for a CallbackWrapper.
 */
package o;

public interface BiometricAuthenticationInternal extends FragmentSource, PromptBuilder, BiometricAuthenticationProvider {
    CallbackWrapper getCallbackWrapper();
}
