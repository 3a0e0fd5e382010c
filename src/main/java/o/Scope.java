package o;

/**
 * The scope a FailureSource is asked about (also the lookup scope of the out AuthPromptBuilder);
 * no caller calls a member of it.
 */
public interface Scope {
}
