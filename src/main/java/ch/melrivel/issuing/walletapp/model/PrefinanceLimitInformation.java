/*
 * Holds a maximum prefinanced amount as a BigDecimal together with a currency string, for Gson to
 * read from and write to JSON. equals and hashCode use both fields.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public class PrefinanceLimitInformation implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("maxPrefinancedAmount")
  public BigDecimal maxPrefinancedAmount = null;

  /**
   * Private with no accessor here, so only Gson and this class's own methods read or set it.
   */
  @SerializedName("currency")
  private String currency = null;


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PrefinanceLimitInformation prefinanceLimitInformation = (PrefinanceLimitInformation) o;
    // BigDecimal.equals also compares scale, so 10.0 and 10.00 make two objects unequal even
    // though the amounts match numerically.
    return Objects.equals(this.maxPrefinancedAmount, prefinanceLimitInformation.maxPrefinancedAmount) &&
        Objects.equals(this.currency, prefinanceLimitInformation.currency);
  }

  @Override
  public int hashCode() {
    return Objects.hash(maxPrefinancedAmount, currency);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PrefinanceLimitInformation {\n");
    
    sb.append("    maxPrefinancedAmount: ").append(maxPrefinancedAmount == null ? "null" : maxPrefinancedAmount.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    currency: ").append(currency == null ? "null" : currency.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
