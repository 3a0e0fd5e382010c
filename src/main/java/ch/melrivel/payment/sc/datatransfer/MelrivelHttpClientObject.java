/*
 * Marker interface declaring no methods; it only adds Serializable to the classes that implement
 * it.
 */
package ch.melrivel.payment.sc.datatransfer;

import java.io.Serializable;

public interface MelrivelHttpClientObject extends Serializable
{
}
