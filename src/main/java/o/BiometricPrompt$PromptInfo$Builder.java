package o;

/**
 * The prompt builder an AuthenticationHelpMessage keeps (the name is the tree's); nothing calls on it.
 */
public final class BiometricPrompt$PromptInfo$Builder {
}
