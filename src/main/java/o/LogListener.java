/*
 * Single-method callback interface through which a LogMessage is delivered to a receiver.
 */
package o;

import ch.melrivel.walletapp.lib.commons.util.dto.LogMessage;

public interface LogListener {
    void log(LogMessage logMessage);
}
