/*
 * Gson TypeToken whose generic supertype keeps ArrayList<MerchantLoyaltyResponse> readable at
 * runtime for deserialization.
 */
package o;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CouponListTypeToken extends TypeToken<ArrayList<MerchantLoyaltyResponse>> {
}
