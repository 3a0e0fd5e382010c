/*
 * Reports whether operations are blocked, and which operation blocks them.
 */
package o;

import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.BlockingOperation;

public interface BlockingStatus {
  BlockingOperation getBlockingOperation();
  boolean isBlocked();
}
