/*
 * Gson type token that captures List of IgnoredQRCode for generic deserialization.
 */
package o;

import ch.melrivel.scheme.sdk.model.IgnoredQRCode;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IgnoredQRCodeListTypeToken extends TypeToken<List<IgnoredQRCode>> {
}
