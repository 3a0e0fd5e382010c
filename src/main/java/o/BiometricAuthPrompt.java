/*
 * Prompt base that exposes its collection of auth steps.
 */
package o;

import java.util.Collection;

public interface BiometricAuthPrompt extends PromptBase {

    Collection<AuthStep> getAuthenticators();

}
