/*
 * Sends a PUT request that refreshes the status of a user-on-file connection and routes the answer
 * to a ConnectionStatusDelegate. updateConnectionStatus builds the request path by formatting the
 * connection uuid into a string that decode produces at runtime, creates the request through the
 * injected BackendService and executes it with a ConnectionStatusCallback. The static counters
 * nextIndex and stateIndex are advanced modulo 128 as methods run and are shared by all instances.
 */
package o;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.widget.ExpandableListView;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.scheme.sdk.model.UofConnectionStatusResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import java.util.Locale;

public final class ConnectionStatusUpdater extends BackendServiceBase {
    /**
     * Subtracted from every character in decode after the shift is added, so changing it changes
     * every string decode returns.
     */
    public static int key = 185;
    private static int nextIndex = 1;
    private static int stateIndex = 0;
    private final app.BackendService backendSessionProvider;

    @Override
    public final String toString() {
        // Advances the shared counters, which the modulo keeps in the range 0 to 127.
        int i = nextIndex + 125;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 'G' : 3) != 3) {
            String result = super.toString();
            Object[] missing = (Object[]) null;
            try {
                int length = missing.length;
                return result;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            return super.toString();
        }
    }

    public ConnectionStatusUpdater(app.BackendService backendSessionProvider) {
        this.backendSessionProvider = backendSessionProvider;
    }

    public final void updateConnectionStatus(UofConnectionResponse data, ConnectionStatusDelegate delegate) {
        int i = stateIndex + 39;
        nextIndex = i % 128;
        // Both data and delegate must be non-null; if either is null, control falls through to the
        // IllegalArgumentException at the end.
        if (data != null) {
            nextIndex = (stateIndex + 69) % 128;
            if ((delegate != null ? '%' : 3) != 3) {
                stateIndex = (nextIndex + 89) % 128;
                // length, rotation and shift are computed from platform calls with constant
                // arguments, so they are the same on every call; the decoded text is then used as
                // a format string with the uuid as its only argument.
                Locale locale = Locale.getDefault();
                Object[] formatArgs = {data.uofConnectionUuid};
                char[] encoded = new char[0];
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int length = (degrees > 0.0d ? 1 : degrees == 0.0d ? 0 : -1) + 55;
                int rotation = ExpandableListView.getPackedPositionChild(0L) + 39;
                int shift = 282 - Color.argb(0, 0, 0, 0);
                Object[] decoded = new Object[1];
                decode(encoded, length, rotation, shift, false, decoded);
                String format = String.format(locale, ((String) decoded[0]).intern(), formatArgs);
                // A BackendModuleException from creating or executing the request is logged and
                // reported to the delegate as a technical library error instead of propagating,
                // and the method then returns normally.
                try {
                    BackendRequest request = this.backendSessionProvider.createRequest(format, HttpRequestType.PUT, null, null, 0);
                    this.backendSessionProvider.execute(request, createCallback(data, delegate));
                } catch (BackendModuleException e) {
                    Logger.log("UserOnFileModule", e, new Object[0]);
                    delegate.onStatusFailed(data, new BackendModuleTechnicalErrorLibraryError(e));
                }
                return;
            }
        }
        throw new IllegalArgumentException("delegate or connection is null, cannot execute request");
    }

    /**
     * Binds the connection being refreshed to the delegate, so the response can update that same
     * object; it also advances the shared nextIndex counter.
     */
    private BackendResponseListener<Void, UofConnectionStatusResponse> createCallback(UofConnectionResponse connection, ConnectionStatusDelegate delegate) {
        BackendResponseListener<Void, UofConnectionStatusResponse> connectionStatusCallback = new ConnectionStatusCallback(connection, delegate);
        nextIndex = (stateIndex + 41) % 128;
        return connectionStatusCallback;
    }

    // Decodes an encoded string into out[0].
    private static void decode(char[] encoded, int length, int rotation, int shift, boolean reverse, Object[] out) {
        String result;
        // The loop index, current character and rotation live in static fields of
        // ShiftStringState, so all work holds its lock; without it, concurrent calls would
        // overwrite each other's positions.
        synchronized (ShiftStringState.lock) {
            char[] chars = new char[length];
            ShiftStringState.index = 0;
            // Each of the first length characters is raised by shift and lowered by key, with char
            // arithmetic wrapping modulo 65536; for example, 65 with shift 10 and key 5 becomes
            // 70. encoded must hold at least length characters.
            while (ShiftStringState.index < length) {
                ShiftStringState.current = encoded[ShiftStringState.index];
                chars[ShiftStringState.index] = (char) (ShiftStringState.current + shift);
                chars[ShiftStringState.index] -= key;
                ShiftStringState.index++;
            }
            // A positive rotation moves the first rotation characters to the end: length 5 and
            // rotation 2 turn abcde into cdeab. rotation must not exceed length, or
            // System.arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                ShiftStringState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - ShiftStringState.rotation, ShiftStringState.rotation);
                System.arraycopy(copy, ShiftStringState.rotation, chars, 0, length - ShiftStringState.rotation);
            }
            // updateConnectionStatus passes false, so this reversal is skipped on that path.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftStringState.index = 0;
                while (ShiftStringState.index < length) {
                    reversed[ShiftStringState.index] = chars[length - ShiftStringState.index - 1];
                    ShiftStringState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        // The result is stored after the lock is released; out needs at least one slot.
        out[0] = result;
    }
}
