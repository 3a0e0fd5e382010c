/*
 * Wraps a list of CityWithPoCode entries that Gson reads from the JSON key codeInfoList, and gives
 * the wrapper value-based equals, hashCode and toString.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class POCodesResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("codeInfoList")
  public List<CityWithPoCode> codeInfoList = null;


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    POCodesResponse pOCodesResponse = (POCodesResponse) o;
    // List equality requires the same elements in the same order, each compared with the element
    // type's equals. A null list and an empty list are not equal.
    return Objects.equals(this.codeInfoList, pOCodesResponse.codeInfoList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(codeInfoList);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class POCodesResponse {\n");
    
    sb.append("    codeInfoList: ").append(codeInfoList == null ? "null" : codeInfoList.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
