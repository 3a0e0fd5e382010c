/*
 * Wraps the generic type List<CouponDataFromSAS> in a Gson TypeToken for list (de)serialization.
 */
package o

import ch.melrivel.scheme.sdk.model.CouponDataFromSAS
import com.google.gson.reflect.TypeToken

class CouponDataListType : TypeToken<List<CouponDataFromSAS>>()
