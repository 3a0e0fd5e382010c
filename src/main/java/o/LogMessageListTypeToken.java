/*
 * Captures the generic type List of LogMessage so Gson can deserialize such lists.
 */
package o;

import ch.melrivel.walletapp.lib.commons.util.dto.LogMessage;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LogMessageListTypeToken extends TypeToken<List<LogMessage>> {
}
