/*
 * Combines the internal authentication starter and prompt listener roles, and exposes its
 * authentication steps as a list.
 */
package o;

import java.util.List;

public interface AuthenticationFlow extends InternalAuthenticationStarter,
        AuthPromptListener {
    List<AuthenticationStep> getSteps();
}
