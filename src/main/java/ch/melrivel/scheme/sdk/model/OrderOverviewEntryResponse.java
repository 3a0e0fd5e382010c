/*
 * Holds one order row that Gson reads from or writes to JSON, with each public field bound to the
 * key named in its SerializedName annotation. Timestamps, identifiers, amounts, currency, merchant
 * details and the enum-typed type, state and side sit beside optional peer-to-peer, voucher and
 * credit fields. The constructor sets defaults before Gson fills the fields. The equals, hashCode
 * and toString methods each walk the same full field list, so a field added to one must be added
 * to all three to keep equality, hashing and printed output in step.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Java serialization writes every non-static field, so each field type must itself be serializable
 * for an instance to be written; the Joda, UUID and BigDecimal types used here are.
 */
public class OrderOverviewEntryResponse  implements Serializable {

  /**
   * Java deserialization rejects a stream whose version id differs from this value; streams from a
   * different field layout still load while it stays 1. Java deserialization does not run this
   * class's constructor, so fields the stream lacks come back null or zero, not with the
   * constructor's defaults.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Joda DateTime equality compares both the instant and the chronology, including time zone, so
   * the same moment parsed with two different offsets makes two entries unequal; this also holds
   * for ctlCreTs and sndPhaseTs.
   */
  @SerializedName("ctlModTs")
  public DateTime ctlModTs = null;

  @SerializedName("ctlCreTs")
  public DateTime ctlCreTs = null;

  @SerializedName("orderUuid")
  public UUID orderUuid = null;

  @SerializedName("groupUuid")
  public UUID groupUuid = null;

  @SerializedName("failureReason")
  public String failureReason = null;

  @SerializedName("sndPhaseTs")
  public DateTime sndPhaseTs = null;

  /**
   * BigDecimal.equals also compares scale, so 10.0 and 10.00 make two entries unequal even though
   * compareTo treats them as the same value; the same holds for authorizedAmount, paidAmount and
   * discount.
   */
  @SerializedName("requestedAmount")
  public BigDecimal requestedAmount = null;

  @SerializedName("authorizedAmount")
  public BigDecimal authorizedAmount = null;

  @SerializedName("paidAmount")
  public BigDecimal paidAmount = null;

  @SerializedName("discount")
  public BigDecimal discount = null;

  @SerializedName("currency")
  public String currency = null;

  /**
   * Unlike the other fields this one is private and the class declares no accessor for it, yet
   * Gson still binds it by reflection, and equals, hashCode and toString include it.
   */
  @SerializedName("financialAccountId")
  private String financialAccountId = null;

  @SerializedName("merchantName")
  public String merchantName = null;

  @SerializedName("merchantBranchName")
  public String merchantBranchName = null;

  @SerializedName("merchantLogoUuid")
  public UUID merchantLogoUuid = null;

  @SerializedName("merchantConfirmation")
  public Boolean merchantConfirmation = null;

  @SerializedName("paymentAuthorizationType")
  public PaymentAuthorizationType paymentAuthorizationType = null;

  @SerializedName("merchantTransactionReference")
  public String merchantTransactionReference = null;

  @SerializedName("orderType")
  public OrderType orderType = null;

  @SerializedName("orderState")
  public OrderState orderState = null;

  @SerializedName("transactionSide")
  public TransactionSide transactionSide = null;

  /**
   * Starts as false from the constructor rather than null, so an entry built in code, or read from
   * JSON without this key, reports false; JSON that sends an explicit null for a non-primitive
   * field still stores null.
   */
  @SerializedName("p2pHasPicture")
  public Boolean p2pHasPicture;

  @SerializedName("p2pHasGiftWrapping")
  public Boolean p2pHasGiftWrapping;

  @SerializedName("p2pGiftIsUnboxed")
  public Boolean p2pGiftIsUnboxed;

  @SerializedName("p2pSenderMobileNr")
  public String p2pSenderMobileNr;

  @SerializedName("p2pRecipientMobileNr")
  public String p2pRecipientMobileNr;

  @SerializedName("p2pInitiateMessage")
  public String p2pInitiateMessage;

  @SerializedName("p2pInitiateContentReference")
  public ContentReference p2pInitiateContentReference;

  @SerializedName("p2pReplyMessage")
  public String p2pReplyMessage;

  @SerializedName("p2pOrderWasResent")
  public Boolean p2pOrderWasResent;

  @SerializedName("voucherType")
  public VoucherType voucherType;

  @SerializedName("uofTransactionType")
  public UofTransactionType uofTransactionType;

  @SerializedName("creditProviderName")
  public String creditProviderName;

  @SerializedName("bnplPurchaseOrderUuid")
  public UUID bnplPurchaseOrderUuid;


  /**
   * Gson uses a no-arg constructor when one exists, so these assignments run before JSON values
   * are copied in and become the values for any key the JSON omits. Only the three flags get a
   * non-null value; every other assignment stores null, which those fields would hold anyway.
   */
  public OrderOverviewEntryResponse(){
    this.p2pHasPicture = false;
    this.p2pHasGiftWrapping = false;
    this.p2pGiftIsUnboxed = false;
    this.p2pSenderMobileNr = null;
    this.p2pRecipientMobileNr = null;
    this.p2pInitiateMessage = null;
    this.p2pInitiateContentReference = null;
    this.p2pReplyMessage = null;
    this.p2pOrderWasResent = null;
    this.voucherType = null;
    this.uofTransactionType = null;
    this.creditProviderName = null;
    this.bnplPurchaseOrderUuid = null;
  }


  /**
   * Two entries are equal only when they have exactly the same runtime class and all 34 fields
   * match under Objects.equals, which treats two nulls as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals a
    // plain entry, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderOverviewEntryResponse orderOverviewEntryResponse = (OrderOverviewEntryResponse) o;
    // The chain stops at the first mismatch. Because the flags default to false, a freshly built
    // entry and one whose flag JSON set to null compare unequal, false against null. The content
    // reference is compared through its own equals.
    return Objects.equals(this.ctlModTs, orderOverviewEntryResponse.ctlModTs)
      && Objects.equals(this.ctlCreTs, orderOverviewEntryResponse.ctlCreTs)
      && Objects.equals(this.orderUuid, orderOverviewEntryResponse.orderUuid)
      && Objects.equals(this.groupUuid, orderOverviewEntryResponse.groupUuid)
      && Objects.equals(this.failureReason, orderOverviewEntryResponse.failureReason)
      && Objects.equals(this.sndPhaseTs, orderOverviewEntryResponse.sndPhaseTs)
      && Objects.equals(this.requestedAmount, orderOverviewEntryResponse.requestedAmount)
      && Objects.equals(this.authorizedAmount, orderOverviewEntryResponse.authorizedAmount)
      && Objects.equals(this.paidAmount, orderOverviewEntryResponse.paidAmount)
      && Objects.equals(this.discount, orderOverviewEntryResponse.discount)
      && Objects.equals(this.currency, orderOverviewEntryResponse.currency)
      && Objects.equals(this.financialAccountId, orderOverviewEntryResponse.financialAccountId)
      && Objects.equals(this.merchantName, orderOverviewEntryResponse.merchantName)
      && Objects.equals(this.merchantBranchName, orderOverviewEntryResponse.merchantBranchName)
      && Objects.equals(this.merchantLogoUuid, orderOverviewEntryResponse.merchantLogoUuid)
      && Objects.equals(this.merchantConfirmation, orderOverviewEntryResponse.merchantConfirmation)
      && Objects.equals(this.paymentAuthorizationType, orderOverviewEntryResponse.paymentAuthorizationType)
      && Objects.equals(this.merchantTransactionReference, orderOverviewEntryResponse.merchantTransactionReference)
      && Objects.equals(this.orderType, orderOverviewEntryResponse.orderType)
      && Objects.equals(this.orderState, orderOverviewEntryResponse.orderState)
      && Objects.equals(this.transactionSide, orderOverviewEntryResponse.transactionSide)
      && Objects.equals(this.p2pHasPicture, orderOverviewEntryResponse.p2pHasPicture)
      && Objects.equals(this.p2pHasGiftWrapping, orderOverviewEntryResponse.p2pHasGiftWrapping)
      && Objects.equals(this.p2pGiftIsUnboxed, orderOverviewEntryResponse.p2pGiftIsUnboxed)
      && Objects.equals(this.p2pSenderMobileNr, orderOverviewEntryResponse.p2pSenderMobileNr)
      && Objects.equals(this.p2pRecipientMobileNr, orderOverviewEntryResponse.p2pRecipientMobileNr)
      && Objects.equals(this.p2pInitiateMessage, orderOverviewEntryResponse.p2pInitiateMessage)
      && Objects.equals(this.p2pInitiateContentReference, orderOverviewEntryResponse.p2pInitiateContentReference)
      && Objects.equals(this.p2pReplyMessage, orderOverviewEntryResponse.p2pReplyMessage)
      && Objects.equals(this.p2pOrderWasResent, orderOverviewEntryResponse.p2pOrderWasResent)
      && Objects.equals(this.voucherType, orderOverviewEntryResponse.voucherType)
      && Objects.equals(this.uofTransactionType, orderOverviewEntryResponse.uofTransactionType)
      && Objects.equals(this.creditProviderName, orderOverviewEntryResponse.creditProviderName)
      && Objects.equals(this.bnplPurchaseOrderUuid, orderOverviewEntryResponse.bnplPurchaseOrderUuid);
  }

  @Override
  public int hashCode() {
    // Hashes the same 34 fields as equals, so equal entries always get equal hash codes;
    // Objects.hash counts a null field as 0 and builds a new array on each call. The fields are
    // public and mutable, so changing one after the entry is used as a HashMap key or HashSet
    // element leaves it filed under its old hash.
    return Objects.hash(ctlModTs, ctlCreTs, orderUuid, groupUuid, failureReason, sndPhaseTs, requestedAmount, authorizedAmount, paidAmount, discount, currency, financialAccountId, merchantName, merchantBranchName, merchantLogoUuid, merchantConfirmation, paymentAuthorizationType, merchantTransactionReference, orderType, orderState, transactionSide, p2pHasPicture, p2pHasGiftWrapping, p2pGiftIsUnboxed, p2pSenderMobileNr, p2pRecipientMobileNr, p2pInitiateMessage, p2pInitiateContentReference, p2pReplyMessage, p2pOrderWasResent, voucherType, uofTransactionType, creditProviderName, bnplPurchaseOrderUuid);
  }


  @Override
  public String toString() {
    // Writes one line per field, four spaces in, with the word null for unset fields. Each newline
    // inside a value becomes a newline plus four spaces, so multi-line values stay under their
    // field. For example, a message "Hi\nthere" prints as "    p2pInitiateMessage: Hi" followed by
    // a line of four spaces and "there".
    StringBuilder toStringBuilder = new StringBuilder()
      .append("class OrderOverviewEntryResponse {\n")
    .append("    ctlModTs: ").append(ctlModTs == null ? "null" : ctlModTs.toString().replace("\n", "\n    ")).append("\n")
    .append("    ctlCreTs: ").append(ctlCreTs == null ? "null" : ctlCreTs.toString().replace("\n", "\n    ")).append("\n")
    .append("    orderUuid: ").append(orderUuid == null ? "null" : orderUuid.toString().replace("\n", "\n    ")).append("\n")
    .append("    groupUuid: ").append(groupUuid == null ? "null" : groupUuid.toString().replace("\n", "\n    ")).append("\n")
    .append("    failureReason: ").append(failureReason == null ? "null" : failureReason.toString().replace("\n", "\n    ")).append("\n")
    .append("    sndPhaseTs: ").append(sndPhaseTs == null ? "null" : sndPhaseTs.toString().replace("\n", "\n    ")).append("\n")
    .append("    requestedAmount: ").append(requestedAmount == null ? "null" : requestedAmount.toString().replace("\n", "\n    ")).append("\n")
    .append("    authorizedAmount: ").append(authorizedAmount == null ? "null" : authorizedAmount.toString().replace("\n", "\n    ")).append("\n")
    .append("    paidAmount: ").append(paidAmount == null ? "null" : paidAmount.toString().replace("\n", "\n    ")).append("\n")
    .append("    discount: ").append(discount == null ? "null" : discount.toString().replace("\n", "\n    ")).append("\n")
    .append("    currency: ").append(currency == null ? "null" : currency.toString().replace("\n", "\n    ")).append("\n")
    .append("    financialAccountId: ").append(financialAccountId == null ? "null" : financialAccountId.toString().replace("\n", "\n    ")).append("\n")
    .append("    merchantName: ").append(merchantName == null ? "null" : merchantName.toString().replace("\n", "\n    ")).append("\n")
    .append("    merchantBranchName: ").append(merchantBranchName == null ? "null" : merchantBranchName.toString().replace("\n", "\n    ")).append("\n")
    .append("    merchantLogoUuid: ").append(merchantLogoUuid == null ? "null" : merchantLogoUuid.toString().replace("\n", "\n    ")).append("\n")
    .append("    merchantConfirmation: ").append(merchantConfirmation == null ? "null" : merchantConfirmation.toString().replace("\n", "\n    ")).append("\n")
    .append("    paymentAuthorizationType: ").append(paymentAuthorizationType == null ? "null" : paymentAuthorizationType.toString().replace("\n", "\n    ")).append("\n")
    .append("    merchantTransactionReference: ").append(merchantTransactionReference == null ? "null" : merchantTransactionReference.toString().replace("\n", "\n    ")).append("\n")
    .append("    orderType: ").append(orderType == null ? "null" : orderType.toString().replace("\n", "\n    ")).append("\n")
    .append("    orderState: ").append(orderState == null ? "null" : orderState.toString().replace("\n", "\n    ")).append("\n")
    .append("    transactionSide: ").append(transactionSide == null ? "null" : transactionSide.toString().replace("\n", "\n    ")).append("\n")
    .append("    p2pHasPicture: ").append(p2pHasPicture == null ? "null" : p2pHasPicture.toString().replace("\n", "\n    ")).append("\n")
    .append("    p2pHasGiftWrapping: ").append(p2pHasGiftWrapping == null ? "null" : p2pHasGiftWrapping.toString().replace("\n", "\n    ")).append("\n")
    .append("    p2pGiftIsUnboxed: ").append(p2pGiftIsUnboxed == null ? "null" : p2pGiftIsUnboxed.toString().replace("\n", "\n    ")).append("\n")
    .append("    p2pSenderMobileNr: ").append(p2pSenderMobileNr == null ? "null" : p2pSenderMobileNr.toString().replace("\n", "\n    ")).append("\n")
    .append("    p2pRecipientMobileNr: ").append(p2pRecipientMobileNr == null ? "null" : p2pRecipientMobileNr.toString().replace("\n", "\n    ")).append("\n")
    .append("    p2pInitiateMessage: ").append(p2pInitiateMessage == null ? "null" : p2pInitiateMessage.toString().replace("\n", "\n    ")).append("\n")
    .append("    p2pInitiateContentReference: ").append(p2pInitiateContentReference == null ? "null" : p2pInitiateContentReference.toString().replace("\n", "\n    ")).append("\n")
    .append("    p2pReplyMessage: ").append(p2pReplyMessage == null ? "null" : p2pReplyMessage.toString().replace("\n", "\n    ")).append("\n")
    .append("    p2pOrderWasResent: ").append(p2pOrderWasResent == null ? "null" : p2pOrderWasResent.toString().replace("\n", "\n    ")).append("\n")
    .append("    voucherType: ").append(voucherType == null ? "null" : voucherType.toString().replace("\n", "\n    ")).append("\n")
    .append("    uofTransactionType: ").append(uofTransactionType == null ? "null" : uofTransactionType.toString().replace("\n", "\n    ")).append("\n")
    .append("    creditProviderName: ").append(creditProviderName == null ? "null" : creditProviderName.toString().replace("\n", "\n    ")).append("\n")
    .append("    bnplPurchaseOrderUuid: ").append(bnplPurchaseOrderUuid == null ? "null" : bnplPurchaseOrderUuid.toString().replace("\n", "\n    ")).append("\n")
    .append("}");
    return toStringBuilder.toString();
  }
}
