package o;

/**
 * Base of the authentication prompts; it declares no members of its own.
 */
public interface PromptBase {
}
