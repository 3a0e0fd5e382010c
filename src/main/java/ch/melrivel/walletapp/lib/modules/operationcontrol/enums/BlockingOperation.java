/*
 * Operations that can be in progress and block others, with NONE standing for no such operation.
 */
package ch.melrivel.walletapp.lib.modules.operationcontrol.enums;

public enum  BlockingOperation {
    PAYMENT,
    UOF_REGISTRATION,
    CODE_RESOLUTION,
    NONE
}
