package o;

/**
 * Base of the prompt builders (o.BiometricAuthPromptBuilder); the tree names no members.
 */
public interface BuilderBase {
}
