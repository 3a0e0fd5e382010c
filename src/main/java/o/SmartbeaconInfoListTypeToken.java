/*
 * Gson type token capturing List<SmartbeaconInfo>, so deserialization keeps the element type
 * despite erasure.
 */
package o;

import ch.melrivel.scheme.sdk.model.SmartbeaconInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SmartbeaconInfoListTypeToken extends TypeToken<List<SmartbeaconInfo>> {
}
