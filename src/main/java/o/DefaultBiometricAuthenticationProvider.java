/*
 * Combines two interfaces and adds accessors for prompt entries, a callback, an active flag and an
 * executor.
 */
package o;

import java.util.List;

public interface DefaultBiometricAuthenticationProvider extends BiometricAuthenticationInternal, Class2BiometricAuthExtensionsKt$authenticate$2$authPrompt$1 {
    List<PromptEntry> getPrompts();

    AuthPromptCallback getCallback();

    boolean isActive();

    Class2BiometricAuthExtensionsKt$sam$i$java_util_concurrent_Executor$0 getExecutor();
}
