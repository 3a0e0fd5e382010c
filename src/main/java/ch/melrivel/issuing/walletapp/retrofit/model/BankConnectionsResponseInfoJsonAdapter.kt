/*
 * Converts BankConnectionsResponseInfo to and from a JSON object whose two properties,
 * bankConnection and customer, are both optional. fromJson reads names in any order, delegates
 * each value to a nullable nested adapter from Moshi and skips unknown names. toJson writes both
 * names in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BankConnectionsResponseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankConnectionsResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bankConnection", "customer")

  private val bankConnectionDataResponseInfoAdapter:
      JsonAdapter<BankConnectionDataResponseInfo?> =
      moshi.adapter<BankConnectionDataResponseInfo?>(BankConnectionDataResponseInfo::class.java,
      emptySet(), "bankConnection")

  private val privateCustomerResponseInfoAdapter: JsonAdapter<PrivateCustomerResponseInfo?> =
      moshi.adapter<PrivateCustomerResponseInfo?>(PrivateCustomerResponseInfo::class.java,
      emptySet(), "customer")

  override fun toString(): String = "GeneratedJsonAdapter(BankConnectionsResponseInfo)"

  /**
   * No presence mask is needed: an absent name leaves its local null, which matches the declared
   * default, so the primary constructor always applies; a repeated name keeps the last value.
   */
  override fun fromJson(reader: JsonReader): BankConnectionsResponseInfo {
    var bankConnection: BankConnectionDataResponseInfo? = null
    var customer: PrivateCustomerResponseInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              bankConnection = bankConnectionDataResponseInfoAdapter.fromJson(reader)
              
            }
        1 -> {
              customer = privateCustomerResponseInfoAdapter.fromJson(reader)
              
            }
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    return BankConnectionsResponseInfo(
        bankConnection = bankConnection,
        customer = customer
    )
  }

  /**
   * Null properties are passed through to the nested adapters; only a null top-level value throws.
   */
  override fun toJson(writer: JsonWriter, value_: BankConnectionsResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankConnection")
    bankConnectionDataResponseInfoAdapter.toJson(writer, value_.bankConnection)
    writer.name("customer")
    privateCustomerResponseInfoAdapter.toJson(writer, value_.customer)
    writer.endObject()
  }
}
