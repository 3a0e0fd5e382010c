/*
 * Wraps one response made of order rows and group rows, plus a server timestamp and a page token,
 * all bound by Gson. The entries and groups lists hold the row types defined alongside it, and
 * equality, hashing and printing pass into each element in turn.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class OrderOverviewResponse implements Serializable {

  private static final long serialVersionUID = 1L;
  /**
   * Starts as an empty list, so a response without an entries key gives an empty list, while
   * groups stays null and callers must check it for null. An explicit JSON null still sets entries
   * to null.
   */
  @SerializedName("entries")
  public List<OrderOverviewEntryResponse> entries = new ArrayList<>();

  @SerializedName("groups")
  public List<OrderOverviewGroupResponse> groups = null;

  @SerializedName("serverUpdateTime")
  public DateTime serverUpdateTime = null;

  @SerializedName("pageToken")
  public String pageToken = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderOverviewResponse orderOverviewResponse = (OrderOverviewResponse) o;
    // List equality depends on order and calls each element's equals, so the same entries in a
    // different order make two responses unequal.
    return Objects.equals(this.entries, orderOverviewResponse.entries)
      && Objects.equals(this.groups, orderOverviewResponse.groups)
      && Objects.equals(this.serverUpdateTime, orderOverviewResponse.serverUpdateTime)
      && Objects.equals(this.pageToken, orderOverviewResponse.pageToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(entries, groups, serverUpdateTime, pageToken);
  }


  @Override
  public String toString() {
    // Each list prints in bracket form with comma-separated elements; the newline replacement
    // pushes every nested line of the elements' multi-line output four more spaces right.
    StringBuilder toStringBuilder = new StringBuilder()
      .append("class OrderOverviewResponse {\n")
    .append("    entries: ").append(entries == null ? "null" : entries.toString().replace("\n", "\n    ")).append("\n")
    .append("    groups: ").append(groups == null ? "null" : groups.toString().replace("\n", "\n    ")).append("\n")
    .append("    serverUpdateTime: ").append(serverUpdateTime == null ? "null" : serverUpdateTime.toString().replace("\n", "\n    ")).append("\n")
    .append("    pageToken: ").append(pageToken == null ? "null" : pageToken.toString().replace("\n", "\n    ")).append("\n")
    .append("}");
    return toStringBuilder.toString();
  }
}
