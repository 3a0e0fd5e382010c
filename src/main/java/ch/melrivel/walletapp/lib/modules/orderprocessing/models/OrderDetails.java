package ch.melrivel.walletapp.lib.modules.orderprocessing.models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.UUID;

/**
 * One order's details as the order-processing module hands them to the detail screens, which
 * pass them on in a fragment's arguments.
 */
public class OrderDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    public String merchantName;
    /** The merchant's branch and its own reference of the transaction. */
    public String merchantBranchName;
    public String merchantTransactionReference;
    public BigDecimal requestedAmount;

    /** A P2P order's own fields, as its detail page reads them. */
    public UUID orderUuid;
    public OffsetDateTime creationDate;
    public String p2pSenderMobileNr;
    public String p2pSenderName;
    public String p2pInitiateMessage;
    public String p2pReplyMessage;
    public boolean p2pGiftIsUnboxed;
    public String p2pRecipientMobileNr;
    public String p2pReceiverName;
    public ch.melrivel.scheme.sdk.retrofit.model.OrderTypeInfo orderType;
    public ch.melrivel.scheme.sdk.retrofit.model.OrderStateInfo orderState;
    public ch.melrivel.scheme.sdk.retrofit.model.TransactionSideInfo transactionSide;
    public ch.melrivel.scheme.sdk.model.ContentReference p2pInitiateContentReference;
    /** The bank account a load came from or an unload went to. */
    public String iban;
    /** A payment's reservation: how it was authorised, the amount held and the day it is held until. */
    public ch.melrivel.scheme.sdk.retrofit.model.PaymentAuthorizationTypeInfo paymentAuthorizationType;
    public BigDecimal authorizedAmount;
    public java.time.LocalDate statusPendingUntilDate;
    /** A payment to a registered merchant (UOF): its kind. */
    public ch.melrivel.scheme.sdk.retrofit.model.UofTransactionTypeInfo uofTransactionType;
    /** The merchant's page of the order's details (its SBS confirmation), when it has one. */
    public String orderDetailsUrl;
}
