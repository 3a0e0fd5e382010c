/*
 * Gson TypeToken subclass that carries ArrayList<MerchantLoyaltyResponse> as its type, so Gson can
 * rebuild that generic list.
 */
package o;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class LoyaltyListTypeToken extends TypeToken<ArrayList<MerchantLoyaltyResponse>> {
}
