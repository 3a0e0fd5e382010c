/*
 * Contract for a screen that reports errors, either as a module exception or as a titled message.
 */
package o;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public interface ErrorView {
    void showException(AbstractModuleException exception);

    void showMessage(String message, String title);
}
