package o;

/**
 * Adds access to a file cleanup task on top of AuthPromptUtils$DefaultExecutor.
 */
public interface BiometricAuthenticationProvider extends AuthPromptUtils$DefaultExecutor {
    BrowserServiceFileProvider$FileCleanupTask getFileCleanupTask();
}
