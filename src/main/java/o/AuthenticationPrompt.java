/*
 * An authentication listener that also reports its prompt configuration and whether it is
 * available, enabled and active.
 */
package o;

public interface AuthenticationPrompt extends AuthenticationListener {

   PromptConfiguration<?> getConfiguration();

   boolean isAvailable();

   boolean isEnabled();

   boolean isActive();
}
