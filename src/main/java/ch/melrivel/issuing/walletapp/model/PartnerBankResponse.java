/*
 * Carries one partner bank entry as read by Gson: two UUIDs, two names, a PartnerBankType and a
 * BankConnectionState. All six fields take part in equals, hashCode and toString. Two responses
 * are therefore equal only when every field matches, with null equal only to null.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

public class PartnerBankResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("merchantUuid")
  public UUID merchantUuid = null;

  @SerializedName("merchantName")
  public String merchantName = null;

  /**
   * Unlike the other fields it is private and this class has no accessor for it, so outside code
   * cannot reach it. Gson still fills and writes it through reflection, and equals, hashCode and
   * toString include it.
   */
  @SerializedName("branchName")
  private String branchName = null;

  @SerializedName("merchantLogoUuid")
  public UUID merchantLogoUuid = null;

  /**
   * Decoded by PartnerBankType's adapter, so a type string it does not know leaves this field null
   * instead of failing the whole response.
   */
  @SerializedName("partnerBankType")
  public PartnerBankType partnerBankType = null;

  @SerializedName("bankConnectionState")
  public BankConnectionState bankConnectionState = null;


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PartnerBankResponse partnerBankResponse = (PartnerBankResponse) o;
    return Objects.equals(this.merchantUuid, partnerBankResponse.merchantUuid) &&
        Objects.equals(this.merchantName, partnerBankResponse.merchantName) &&
        Objects.equals(this.branchName, partnerBankResponse.branchName) &&
        Objects.equals(this.merchantLogoUuid, partnerBankResponse.merchantLogoUuid) &&
        Objects.equals(this.partnerBankType, partnerBankResponse.partnerBankType) &&
        Objects.equals(this.bankConnectionState, partnerBankResponse.bankConnectionState);
  }

  @Override
  public int hashCode() {
    return Objects.hash(merchantUuid, merchantName, branchName, merchantLogoUuid, partnerBankType, bankConnectionState);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PartnerBankResponse {\n");
    
    sb.append("    merchantUuid: ").append(merchantUuid == null ? "null" : merchantUuid.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    merchantName: ").append(merchantName == null ? "null" : merchantName.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    branchName: ").append(branchName == null ? "null" : branchName.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    merchantLogoUuid: ").append(merchantLogoUuid == null ? "null" : merchantLogoUuid.toString().replace("\n", "\n    ")).append("\n");
    // Uses PartnerBankType.toString, which returns the wire string, so the printed text matches
    // the JSON value.
    sb.append("    partnerBankType: ").append(partnerBankType == null ? "null" : partnerBankType.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    bankConnectionState: ").append(bankConnectionState == null ? "null" : bankConnectionState.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
