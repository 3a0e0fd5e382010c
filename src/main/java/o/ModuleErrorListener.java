/*
 * Receives errors raised by a module as AbstractModuleException.
 */
package o;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public interface ModuleErrorListener {
  void onError(AbstractModuleException exception);
}
