/*
 * Declares how an intent is created from a flag, and how a starting origin and a URL are read from
 * one. Both reads can fail with an intent argument exception.
 */
package o;

import android.content.Intent;

import ch.melrivel.scheme.sdk.model.StartingOrigin;
import ch.melrivel.walletapp.lib.modules.intent.exceptions.IntentInvalidArgumentException;

public interface IntentHandler {
    StartingOrigin extractStartingOrigin(Intent intent) throws IntentInvalidArgumentException;

    Intent createIntent(boolean flag);

    String extractUrl(Intent intent) throws IntentInvalidArgumentException;
}
