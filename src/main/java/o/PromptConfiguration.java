package o;

/**
 * Configuration of an authentication prompt.
 */
public interface PromptConfiguration<T> {
}
