package o;

import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.BlockingOperation;

/** A library module that can hold back a new operation while one of its own is running. */
public interface BlockingSource {
    boolean isBlocking();

    BlockingOperation getBlockingOperation();
}
