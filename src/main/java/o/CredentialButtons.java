/*
 * Declaration element listing value parameters as buttons, with a receiving flag.
 */
package o;

import java.util.List;

public interface CredentialButtons extends DeclarationElement, TypedElement, Substitutable<CredentialButtons> {
    List<ValueParameter> getButtons();

    boolean isReceiving();
}
