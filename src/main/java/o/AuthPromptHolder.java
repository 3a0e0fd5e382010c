/*
 * Prompt container that also exposes its list of biometric auth prompts.
 */
package o;

import java.util.List;

public interface AuthPromptHolder extends PromptContainer {
    List<BiometricAuthPrompt> getPrompts();
}
