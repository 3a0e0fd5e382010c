package o;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Adds a name (kotlin-reflect's Name, which the tree calls BrowserServiceFileProvider$FileCleanupTask)
 * on top of AuthPromptUtils.DefaultExecutor (the tree names it by its binary name, AuthPromptUtils$DefaultExecutor).
 */
public interface BiometricAuthenticationProvider extends AuthPromptUtils.DefaultExecutor {
    Name getFileCleanupTask();
}
