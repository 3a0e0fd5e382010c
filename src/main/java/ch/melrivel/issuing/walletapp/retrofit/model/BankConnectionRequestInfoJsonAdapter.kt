/*
 * Converts BankConnectionRequestInfo to and from a JSON object whose two properties,
 * bankConnection and customer, are both required. fromJson reads names in any order and delegates
 * each value to a nested adapter obtained from Moshi. It skips names it does not know. toJson
 * writes both names in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankConnectionRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BankConnectionRequestInfo>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("bankConnection", "customer")

  private val lsvDataRequestInfoAdapter: JsonAdapter<LsvDataRequestInfo> =
      moshi.adapter<LsvDataRequestInfo>(LsvDataRequestInfo::class.java, emptySet(), "bankConnection")

  private val privateCustomerRequestInfoAdapter: JsonAdapter<PrivateCustomerRequestInfo> =
      moshi.adapter<PrivateCustomerRequestInfo>(PrivateCustomerRequestInfo::class.java, emptySet(),
      "customer")

  override fun toString(): String = "GeneratedJsonAdapter(BankConnectionRequestInfo)"

  override fun fromJson(reader: JsonReader): BankConnectionRequestInfo {
    var bankConnection: LsvDataRequestInfo? = null
    var customer: PrivateCustomerRequestInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              // An explicit JSON null is rejected here with a JsonDataException naming the
              // property, while a repeated name simply overwrites the earlier value.
              bankConnection = lsvDataRequestInfoAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("bankConnection", "bankConnection", reader)
              
            }
        1 -> {
              customer = privateCustomerRequestInfoAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("customer", "customer", reader)
              
            }
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    // A missing property is detected only after the whole object is read: its local stays null and
    // missingProperty throws, so an object holding only customer fails on bankConnection.
    return BankConnectionRequestInfo(
        bankConnection = bankConnection ?: throw Util.missingProperty("bankConnection",
            "bankConnection", reader),
        customer = customer ?: throw Util.missingProperty("customer", "customer", reader)
    )
  }

  /**
   * Neither property is null-checked here, because the class declares both non-null.
   */
  override fun toJson(writer: JsonWriter, value_: BankConnectionRequestInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankConnection")
    lsvDataRequestInfoAdapter.toJson(writer, value_.bankConnection)
    writer.name("customer")
    privateCustomerRequestInfoAdapter.toJson(writer, value_.customer)
    writer.endObject()
  }
}
