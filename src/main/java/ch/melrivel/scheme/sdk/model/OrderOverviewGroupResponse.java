/*
 * Holds one group row that Gson maps from JSON: a creation time, a group identifier and two
 * CurrencyAmount values, with equals, hashCode and toString each covering all four fields.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * The class declares no constructor, so Gson uses the implicit one, and each field stays null when
 * its key is absent from the JSON.
 */
public class OrderOverviewGroupResponse implements Serializable {

  private static final long serialVersionUID = 1L;
  @SerializedName("ctlCreTs")
  public DateTime ctlCreTs = null;

  @SerializedName("groupUuid")
  public UUID groupUuid = null;

  @SerializedName("totalAmount")
  public CurrencyAmount totalAmount = null;

  @SerializedName("initiatorAmount")
  public CurrencyAmount initiatorAmount = null;


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderOverviewGroupResponse orderOverviewGroupResponse = (OrderOverviewGroupResponse) o;
    // Amount comparison relies on CurrencyAmount's own equals, while ctlCreTs uses Joda equality,
    // which also compares the time zone.
    return Objects.equals(this.ctlCreTs, orderOverviewGroupResponse.ctlCreTs)
      && Objects.equals(this.groupUuid, orderOverviewGroupResponse.groupUuid)
      && Objects.equals(this.totalAmount, orderOverviewGroupResponse.totalAmount)
      && Objects.equals(this.initiatorAmount, orderOverviewGroupResponse.initiatorAmount);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal groups always hash alike; a null field counts
    // as 0.
    return Objects.hash(ctlCreTs, groupUuid, totalAmount, initiatorAmount);
  }


  @Override
  public String toString() {
    // Same layout as the entry printout: four-space indent, the word null for unset fields, and
    // nested newlines shifted right so multi-line amount output stays under its field.
    StringBuilder toStringBuilder = new StringBuilder()
      .append("class OrderOverviewGroupResponse {\n")
    .append("    ctlCreTs: ").append(ctlCreTs == null ? "null" : ctlCreTs.toString().replace("\n", "\n    ")).append("\n")
    .append("    groupUuid: ").append(groupUuid == null ? "null" : groupUuid.toString().replace("\n", "\n    ")).append("\n")
    .append("    totalAmount: ").append(totalAmount == null ? "null" : totalAmount.toString().replace("\n", "\n    ")).append("\n")
    .append("    initiatorAmount: ").append(initiatorAmount == null ? "null" : initiatorAmount.toString().replace("\n", "\n    ")).append("\n")
    .append("}");
    return toStringBuilder.toString();
  }
}
