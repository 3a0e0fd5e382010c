/*
 * Declares read-only accessors for a ready flag, name, description, AuthPromptUtils and a callback
 * list, on top of the parent interface.
 */
package o;

import java.util.List;

public interface AuthenticationDetails extends Class2BiometricAuthExtensionsKt$sam$i$java_util_concurrent_Executor$0 {
    boolean isReady();

    String getName();

    AuthPromptUtils getPromptUtils();

    String getDescription();

    List<Class2BiometricAuthExtensionsKt$sam$i$java_util_concurrent_Executor$0> getCallbacks();
}
