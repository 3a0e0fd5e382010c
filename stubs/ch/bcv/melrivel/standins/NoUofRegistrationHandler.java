package ch.bcv.melrivel.standins;

import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse;
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.BlockingOperation;

import o.Logger;
import o.UofHandler;

/**
 * Stand-in for the library's user-on-file module (WalletLibrary.userOnFileService), which is not in the
 * tree: a merchant connection that a resolved code asks for is only logged, and it never blocks a code.
 */
public final class NoUofRegistrationHandler implements UofHandler {
    @Override
    public void processUof(QrCodeProcessingResponse response) {
        Logger.info("UofModule", "No user-on-file module in this build: merchant connection not registered");
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public BlockingOperation getBlockingOperation() {
        return BlockingOperation.NONE;
    }
}
