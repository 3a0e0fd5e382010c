package o;

/**
 * The auth prompt utilities that AuthenticationDetails gives, with the executor that PackageResolver
 * maps; no caller calls a member of either.
 */
public interface AuthPromptUtils {
    interface DefaultExecutor {
    }
}
