/*
 * Receives the outcome of a payment signing and turns a success into a PaymentConfirmation. The
 * constructor captures the amount, reservation date, order UUID and account id. onSigningSuccess
 * combines them with the returned signature and certificate fingerprint and hands the result to
 * onConfirmed. onSigningFailure logs the exception and forwards it to onConfirmationError. The
 * currency code is built at run time by decodeText, which writes its string into a one-element
 * array while holding a shared lock.
 */
package o;

import android.graphics.Color;

import ch.melrivel.scheme.sdk.model.CurrencyAmount;
import ch.melrivel.scheme.sdk.model.PaymentConfirmation;
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

import java.math.BigDecimal;
import java.util.UUID;

final class PaymentSignCallback implements SigningResultListener {
    /**
     * These static counters are shared by every instance and are updated modulo 128 inside the
     * callbacks.
     */
    private static int callIndex = 1;
    public static long xorKey = -6908047799135663055L;
    private static int lastIndex;
    private BigDecimal amount;
    private String reservationDate;
    private UUID orderUuid;
    private String financialAccountId;
    private PaymentConfirmationCallback callback;

    PaymentSignCallback(BigDecimal amount, String reservationDate, UUID orderUuid,
                        String financialAccountId, PaymentConfirmationCallback callback) {
        this.amount = amount;
        this.reservationDate = reservationDate;
        this.orderUuid = orderUuid;
        this.financialAccountId = financialAccountId;
        this.callback = callback;
    }

    @Override
    public final void onSigningSuccess(String signature, String certificateFingerprint) {
        AppLog.debug("Commons", "onSigningSuccess");

        CurrencyAmount amount = new CurrencyAmount();
        amount.amount = this.amount;
        // The key is passed to decodeText as the per-index multiplier.
        int key = 44221 - Color.argb(0, 0, 0, 0);
        char[] chars = {};
        Object[] out = new Object[1];
        decodeText(key, chars, out);
        // intern() returns the pooled canonical instance of the decoded text.
        amount.currency = ((String) out[0]).intern();

        // The remaining fields are copied unchanged. The reservation date is the UTC string that
        // PaymentSigner.signPayment formatted before signing started.
        PaymentConfirmation confirmation = new PaymentConfirmation();
        confirmation.amount = amount;
        confirmation.reservationDate = reservationDate;
        confirmation.orderUuid = orderUuid;
        confirmation.financialAccountId = financialAccountId;
        confirmation.signature = signature;
        confirmation.certificateFingerprint = certificateFingerprint;

        // The confirmation is delivered before the static counters are updated.
        callback.onConfirmed(confirmation);
        int next = lastIndex + 77;
        callIndex = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onSigningFailure(AbstractModuleException e) {
        // The counter update chooses a branch; the else branch logs the exception with the message
        // onSigningFailure and passes it to onConfirmationError.
        int next = callIndex + 99;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            Object[] os = new Object[0];
            os[0] = "onSigningFailure";
            AppLog.error("Commons", e, os);
            callback.onConfirmationError(e);
        } else {
            AppLog.error("Commons", e, new Object[]{"onSigningFailure"});
            callback.onConfirmationError(e);
        }
    }

    /**
     * Each output character is the input character XORed with index times key and then with
     * xorKey, truncated to a char; the output has the same length as the input. At index 0 the
     * product is 0, so only xorKey affects that character. The XorDecoderState counters are
     * static, and the lock keeps concurrent calls from interleaving on them.
     */
    private static void decodeText(int key, char[] chars, Object[] out) {
        synchronized (XorDecoderState.lock) {
            XorDecoderState.secondCounter = key;
            char[] result = new char[chars.length];
            XorDecoderState.firstCounter = 0;
            while (XorDecoderState.firstCounter < chars.length) {
                result[XorDecoderState.firstCounter] = (char)
                        (chars[XorDecoderState.firstCounter]
                                ^ XorDecoderState.firstCounter
                                * XorDecoderState.secondCounter
                                ^ xorKey);
                XorDecoderState.firstCounter++;
            }
            out[0] = new String(result);
        }
    }
}
