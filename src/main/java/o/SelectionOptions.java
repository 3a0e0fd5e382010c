/*
 * Extends OptionSet with read-only accessors, plus withRequestOption, which takes a RequestOption
 * and returns a SelectionOptions.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface SelectionOptions extends OptionSet {
    boolean isEnabled();

    OptionIterator getIteratorWithAdditions();

    Collection<OptionRequestMethod> getRequestMethods();

    List<CredentialButton> getDeviceCredentialButtons();

    AuthCallbackSource getAuthenticationCallbackProvider();

    SelectionOptions withRequestOption(RequestOption requestOption);
}
