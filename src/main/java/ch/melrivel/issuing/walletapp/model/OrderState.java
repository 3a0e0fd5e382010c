/*
 * Defines the order states exchanged as JSON, each constant carrying the exact string used on the
 * wire. The annotation points Gson at the nested adapter, so serialization writes getValue() and
 * deserialization looks the incoming string up with fromValue. fromValue returns null for anything
 * it does not recognize, so a state string with no matching constant arrives as a null field
 * rather than as an error. toString also returns the wire string, so logging and string
 * concatenation show the same text as the JSON.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Binding the adapter on the type lets Gson use it for OrderState values without any registration
 * on the Gson instance.
 */
@JsonAdapter(OrderState.OrderStateAdapter.class)
public enum OrderState {

    /**
     * Each wire string is spelled like its constant name, but lookups compare the string, not
     * name(). A renamed constant keeps JSON compatibility only if its string stays the same. A new
     * server state is recognized only once a constant with that exact string is added.
     */
    RECEIVED("RECEIVED"),
    
    PAIRED("PAIRED"),
    
    WAITING_AUTHORIZATION("WAITING_AUTHORIZATION"),
    
    AUTHORIZED("AUTHORIZED"),
    
    WAITING_MERCHANT_UPDATE("WAITING_MERCHANT_UPDATE"),
    
    SUCCESSFUL("SUCCESSFUL"),
    
    FAILED("FAILED"),
    
    CANCELED_BY_APP("CANCELED_BY_APP"),
    
    CANCELED_BY_MERCHANT("CANCELED_BY_MERCHANT"),
    
    CANCELED_BY_PRIVATECUSTOMER("CANCELED_BY_PRIVATECUSTOMER"),
    
    TIMEOUT("TIMEOUT"),
    
    LSV_WAITING_CREATE_ENTRY("LSV_WAITING_CREATE_ENTRY"),
    
    LSV_WAITING_ESR_JOB_UPDATE("LSV_WAITING_ESR_JOB_UPDATE"),
    
    LSV_WAITING_ESR_REFUND("LSV_WAITING_ESR_REFUND"),
    
    LSV_WAITING_MANUAL_COLLECTION("LSV_WAITING_MANUAL_COLLECTION"),
    
    LSV_MANUALLY_COLLECTED("LSV_MANUALLY_COLLECTED"),
    
    APPROVAL_CANDIDATE("APPROVAL_CANDIDATE"),
    
    AWAIT_BE("AWAIT_BE"),
    
    AWAIT_BE_REMINDED("AWAIT_BE_REMINDED"),
    
    HUMAN_INTERACTION_NEEDED("HUMAN_INTERACTION_NEEDED"),
    
    AWAIT_EVOUCHER_CHECKIN("AWAIT_EVOUCHER_CHECKIN"),
    
    REJECTED("REJECTED"),
    
    ESR_WAITING_CREATE_RETURN("ESR_WAITING_CREATE_RETURN"),
    
    ESR_WAITING_IDENTIFICATION("ESR_WAITING_IDENTIFICATION"),
    
    SMS_VERIFICATION("SMS_VERIFICATION"),
    
    AWAIT_PIN_CONFIRMATION("AWAIT_PIN_CONFIRMATION"),
    
    UNLOAD_PC_WAITING_CREATE_EZAG_ENTRY("UNLOAD_PC_WAITING_CREATE_EZAG_ENTRY"),
    
    P2P_WAITING_CONFIRMATION("P2P_WAITING_CONFIRMATION"),
    
    P2P_WAITING_CONFIRMATION_REMINDED("P2P_WAITING_CONFIRMATION_REMINDED"),
    
    P2P_NOT_DELIVERED("P2P_NOT_DELIVERED"),
    
    P2P_WAITING_SENDER_IDENTIFICATION("P2P_WAITING_SENDER_IDENTIFICATION"),
    
    P2P_AWAITING_REGISTRATION_RECEIVER("P2P_AWAITING_REGISTRATION_RECEIVER"),
    
    P2P_AWAITING_DORMANT_RECEIVER("P2P_AWAITING_DORMANT_RECEIVER"),
    
    AWAITING_BANK_APPROVAL("AWAITING_BANK_APPROVAL"),
    
    LSV_WAITING_PAYMENT_FULLY_REFUNDED("LSV_WAITING_PAYMENT_FULLY_REFUNDED"),
    
    LSV_WAITING_PAYMENT_PARTIALLY_REFUNDED("LSV_WAITING_PAYMENT_PARTIALLY_REFUNDED"),
    
    AWAIT_EXPORT("AWAIT_EXPORT"),
    
    PROCESS_CANCEL("PROCESS_CANCEL"),
    
    PROCESS_CONFIRMATION("PROCESS_CONFIRMATION"),
    
    PROCESS_PAYMENT("PROCESS_PAYMENT"),
    
    PROCESS_CREDIT("PROCESS_CREDIT"),
    
    PROCESS_CREDIT_CONFIRMATION("PROCESS_CREDIT_CONFIRMATION"),
    
    PROCESS_REVERSAL("PROCESS_REVERSAL"),
    
    PROCESS_REVERSAL_CONFIRMATION("PROCESS_REVERSAL_CONFIRMATION"),
    
    PROCESS_LSV("PROCESS_LSV"),
    
    PROCESS_PREFINANCE("PROCESS_PREFINANCE"),
    
    PROCESS_REDEEM_LSV("PROCESS_REDEEM_LSV"),
    
    PROCESS_REVERSAL_LSV("PROCESS_REVERSAL_LSV"),
    
    PROCESS_REFUND_LSV("PROCESS_REFUND_LSV"),
    
    PROCESS_P2P_RESERVATION("PROCESS_P2P_RESERVATION"),
    
    PROCESS_P2P_TRANSFER("PROCESS_P2P_TRANSFER"),
    
    PROCESS_P2P_CANCEL("PROCESS_P2P_CANCEL"),
    
    PROCESS_MANUAL_BOOKING("PROCESS_MANUAL_BOOKING"),
    
    PROCESS_PAIRING("PROCESS_PAIRING"),
    
    PROCESS_REVERSAL_CREATION("PROCESS_REVERSAL_CREATION"),
    
    PROCESSING_TIMEOUT("PROCESSING_TIMEOUT"),
    
    AWAITING_DELETE_RESERVATION("AWAITING_DELETE_RESERVATION"),
    
    AWAITING_RESERVATION("AWAITING_RESERVATION"),
    
    RESERVED("RESERVED"),
    
    PROCESS_TRANSFER("PROCESS_TRANSFER"),
    
    AWAITING_OFFLINE_RESERVATION("AWAITING_OFFLINE_RESERVATION"),
    
    AWAITING_BOOKING("AWAITING_BOOKING"),
    
    BOOKING_FAILED("BOOKING_FAILED"),
    
    RESERVATION_FAILED("RESERVATION_FAILED"),
    
    PROCESS_CANCELLATION("PROCESS_CANCELLATION"),
    
    WAITING_BANK_AUTHORIZATION("WAITING_BANK_AUTHORIZATION"),
    
    FAILED_AFTER_CONFIRMATION("FAILED_AFTER_CONFIRMATION"),
    
    CANCELLED_AFTER_CONFIRMATION("CANCELLED_AFTER_CONFIRMATION"),
    
    P2P_REQUEST_DECLINED("P2P_REQUEST_DECLINED"),
    
    P2P_REQUEST_NOT_DELIVERED("P2P_REQUEST_NOT_DELIVERED"),
    
    P2P_AUTHORIZATION_PENDING("P2P_AUTHORIZATION_PENDING"),
    
    P2P_AUTHORIZED("P2P_AUTHORIZED"),
    
    P2P_AUTHORIZED_HIDE("P2P_AUTHORIZED_HIDE"),
    
    P2P_HIDE("P2P_HIDE"),
    
    TIMEOUT_AUTHORIZATION("TIMEOUT_AUTHORIZATION"),
    
    P2P_AUTHORIZATION_DECLINED_SENDER("P2P_AUTHORIZATION_DECLINED_SENDER"),
    
    P2P_AUTHORIZATION_DECLINED_RECEIVER("P2P_AUTHORIZATION_DECLINED_RECEIVER"),
    
    CANCELLATION_PENDING("CANCELLATION_PENDING"),
    
    ADVICE_PENDING("ADVICE_PENDING"),
    
    WAITING_CREDIT_ORDER_COMPLETION("WAITING_CREDIT_ORDER_COMPLETION");

    /**
     * Set once by the constructor and read by getValue, toString and fromValue; it is the only
     * source of the JSON text for a constant.
     */
    private String value;

    OrderState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Returns the wire string, so string conversion yields the same text the adapter writes; for
     * example, TIMEOUT becomes TIMEOUT.
     */
    @Override
    public final String toString() {
        return String.valueOf(value);
    }
    /**
     * Scans values() in declaration order and returns the first constant whose string equals v
     * exactly, case included. For example, fromValue("PAIRED") gives PAIRED, while "paired", an
     * unknown name or null all fall through to null. The scan is linear, with one equals check per
     * constant.
     */
    public static OrderState fromValue(String v) {
        for (OrderState b : OrderState.values()) {
            // Calling equals on the constant's string with v as the argument means a null v just
            // fails the comparison instead of throwing.
            if (String.valueOf(b.value).equals(v)) {
                return b;
            }
        }
        // Callers, including the adapter, must handle null, because no exception signals an
        // unmatched string.
        return null;
    }

    /**
     * Converts between OrderState and a bare JSON string. It has no fields, so one instance can
     * serve any number of reads and writes.
     */
    public static final class OrderStateAdapter extends TypeAdapter<OrderState> {
        /**
         * Emits getValue() as a JSON string value; for example, SUCCESSFUL is written as
         * "SUCCESSFUL".
         */
        @Override
        public final void write(final JsonWriter jsonWriter, final OrderState enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        /**
         * Takes the next token with nextString and maps it through fromValue, so an unrecognized
         * string leaves a null OrderState in the deserialized object instead of failing the parse.
         */
        @Override
        public final OrderState read(final JsonReader jsonReader) throws IOException {
            return fromValue(String.valueOf(jsonReader.nextString()));
        }
    }

}
