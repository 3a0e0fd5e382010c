/*
 * Starts background signing of a withdrawal payment. sign() handles a null listener or a negative
 * amount by reporting a null confirmation at once; otherwise it generates a random order UUID.
 * signWithOrderUuid() uses the caller's UUID and runs no checks. Both reach signPayment(), which
 * stamps a UTC reservation time and builds a PaymentSignCallback holding the order data. It then
 * rounds the amount to two decimals and asks PaymentSigningService for a WITHDRAW request signed
 * in the background. Static counters are updated modulo 128 around each call.
 */
package o;

import android.media.AudioTrack;
import android.text.TextUtils;

import ch.melrivel.scheme.sdk.model.PaymentConfirmation;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class PaymentSigner {
    /**
     * decodeString subtracts this value from every character it builds.
     */
    public static int decodeShift = 27;
    private static int callCounter;
    private static int stateIndex = 1;
    private final PaymentSigningService client;

    public PaymentSigner(PaymentSigningService client) {
        this.client = client;
    }

    public final void sign(Object listener, BigDecimal amount,
                           String financialAccountId, PaymentConfirmationCallback callback) {
        stateIndex = (callCounter + 7) % 128;
        // An amount of zero passes, and only amounts below zero are rejected; the callback
        // receives null rather than an error. The amount must be non-null, or compareTo throws
        // NullPointerException.
        if (listener == null || amount.compareTo(BigDecimal.ZERO) < 0) {
            callback.onConfirmed((PaymentConfirmation) null);
            return;
        }
        int state = callCounter + 75;
        stateIndex = state % 128;
        // Both branches sign with a freshly generated random UUID.
        if (state % 2 != 0) {
            signPayment(listener, amount, financialAccountId, UUID.randomUUID(), callback);
        } else {
            signPayment(listener, amount, financialAccountId, UUID.randomUUID(), callback);
            // This branch always ends in an ArithmeticException.
            int trap = 23 / 0;
        }
    }

    public final void signWithOrderUuid(Object listener, BigDecimal amount, String financialAccountId,
                                        UUID uuid, PaymentConfirmationCallback callback) {
        // Unlike sign(), this method performs no null or negative check before signing.
        stateIndex = (callCounter + 23) % 128;
        signPayment(listener, amount, financialAccountId, uuid, callback);
        callCounter = (stateIndex + 27) % 128;
    }

    private void signPayment(Object listener, BigDecimal amount, String financialAccountId,
                             UUID uuid, PaymentConfirmationCallback callback) {
        // The reservation time is the current instant in UTC, to the second, with no fraction or
        // zone suffix.
        String reservationDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
                .withZoneUTC().print(DateTime.now());
        // The callback is created before the request, so the signing result can be turned into a
        // confirmation carrying the same amount, date and UUID.
        PaymentSignCallback signCallback = new PaymentSignCallback(amount, reservationDate, uuid, financialAccountId, callback);
        AppLog.debug("PaymentModule", "payment signInBackground orderUuid: " + uuid);

        // Rounding mode 4 is ROUND_HALF_UP, so 10.005 becomes "10.01" and 7 becomes "7.00".
        String scaledAmount = amount.setScale(2, 4).toString();
        String orderUuid = uuid.toString();
        char[] chars = {};
        int length = 3 + TextUtils.getOffsetBefore("", 0);
        float maxVolume = AudioTrack.getMaxVolume();
        // The rotation is 2 plus the sign of the maximum volume: 3 when it is positive, 2 at zero
        // and 1 when negative.
        int rotation = (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 2;
        int offset = TextUtils.getOffsetBefore("", 0) + 96;
        Object[] out = new Object[1];
        decodeString(chars, length, rotation, offset, true, out);
        String decodedValue = ((String) out[0]).intern();
        // The arguments are passed in this order: scaled amount, decoded value, the literal
        // WITHDRAW, reservation date and the order UUID string. The signed result arrives in
        // signCallback.
        PaymentSigningService.createRequest(scaledAmount, decodedValue, "WITHDRAW", reservationDate, orderUuid)
                .signInBackground(listener, signCallback);
        // This counter is updated only after the background request has been issued.
        callCounter = (stateIndex + 123) % 128;
    }

    /**
     * Builds the string in three steps. First it adds the offset to each of the first length
     * characters and subtracts decodeShift. Next it rotates the buffer left by rotation places,
     * then reverses it if asked. For example, with rotation 1 the buffer [a,b,c] becomes [b,c,a],
     * and reversing gives [a,c,b]. The rotation must not exceed length, or arraycopy throws. The
     * lock guards the static ShiftDecoderState counters.
     */
    private static void decodeString(char[] chars, int length, int rotation,
                                       int offset, boolean reverse, Object[] out) {
        synchronized (ShiftDecoderState.LOCK) {
            char[] buffer = new char[length];
            ShiftDecoderState.writeCount = 0;
            while (ShiftDecoderState.writeCount < length) {
                ShiftDecoderState.readCount = chars[ShiftDecoderState.writeCount];
                buffer[ShiftDecoderState.writeCount] = (char) (ShiftDecoderState.readCount + offset);
                buffer[ShiftDecoderState.writeCount] -= PaymentSigner.decodeShift;
                ShiftDecoderState.writeCount++;
            }
            if (rotation > 0) {
                ShiftDecoderState.waitCount = rotation;
                char[] temp = new char[length];
                System.arraycopy(buffer, 0, temp, 0, length);
                System.arraycopy(temp, 0, buffer, length - ShiftDecoderState.waitCount, ShiftDecoderState.waitCount);
                System.arraycopy(temp, ShiftDecoderState.waitCount, buffer, 0, length - ShiftDecoderState.waitCount);
            }
            if (reverse) {
                char[] temp = new char[length];
                ShiftDecoderState.writeCount = 0;
                while (ShiftDecoderState.writeCount < length) {
                    temp[ShiftDecoderState.writeCount] = buffer[length - ShiftDecoderState.writeCount - 1];
                    ShiftDecoderState.writeCount++;
                }
                buffer = temp;
            }
            out[0] = new String(buffer);
        }
    }
}
