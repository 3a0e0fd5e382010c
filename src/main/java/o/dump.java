/*
 * Drives an LSV load request, and a second request answered with EmptyResponse, and reports their
 * outcomes as events to the injected IMediaControllerCallback$Stub$Proxy.
 * onMessageChannelReady(currency, amount) parses the amount, asks extra for a value through
 * reflection, then reflectively calls extraCallback on target with a response callback built by
 * ICustomTabsCallback(String). onNavigationEvent() follows the same steps with the callback from
 * onRelationshipValidationResult(). The string argument for the call on extra comes from
 * decryptString, which builds text from the static tables under a shared lock. The static counter
 * and sequence fields are stepped modulo 128 across calls, and their parity chooses branches.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ch.bcv.melrivel.R;
import ch.melrivel.issuing.walletapp.model.LoadLsvRequest;
import ch.melrivel.issuing.walletapp.model.LoadLsvResponse;
import ch.melrivel.issuing.walletapp.model.LoadLsvResponseState;
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

public class dump implements MediaBrowserCompat$ItemCallback$StubApi23 {
    /**
     * Static step values shared by all instances; methods add constants, keep the result modulo
     * 128 and test its parity.
     */
    private static int counter;
    /**
     * Added to n2 in decryptString to give the first character of a decoded string.
     */
    public static int charOffset = -30326289;
    private static int sequence = 1;
    /**
     * Fallback table that decryptString reads only while byteTable is null.
     */
    public static short[] shortTable;
    /**
     * Read backwards by decryptString from a computed index; entries are combined with the
     * previous character rather than used as characters directly.
     */
    public static byte[] byteTable = {111, -111, -107, -81, 46, -109, -97, 106, 108, 105, -109, 108, -96, 76, 99, -127,
            121, -97, 101, -112, -40, -4, 51, -40, 41, -40, -26, 103, -38, -42, -38, 41, -40, 0, 0};
    /**
     * Added to n in decryptString so the callers' large negative offsets land inside the table.
     */
    public static int indexBase = 198996655;
    /**
     * Added to the requested length n3; a sum of -1 means the length is read from the table
     * instead.
     */
    public static int lengthBias = 115;
    /**
     * Object on which extraCallback or onNavigationEvent is invoked reflectively to send the
     * requests.
     */
    public final Object target;
    private compareTo onNavigationEvent;
    /**
     * Notified through ICustomTabsCallback$Stub() before success of the EmptyResponse request is
     * reported.
     */
    public final onError onMessageChannelReady;
    /**
     * Object whose onMessageChannelReady(String, String[]) is invoked reflectively to produce the
     * second argument of each request call.
     */
    public final Object extra;
    /**
     * Receives the result events: parse errors, request failures and successes.
     */
    private final IMediaControllerCallback$Stub$Proxy extraCallbackWithResult;

    /**
     * Gives the anonymous response callbacks access to the private result sink, stepping the
     * counters on the way.
     */
    static IMediaControllerCallback$Stub$Proxy accessResultCallback(dump instance) {
        int i = sequence + 107;
        counter = i % 128;
        int i1 = i % 2;
        IMediaControllerCallback$Stub$Proxy callback = instance.extraCallbackWithResult;
        int i2 = counter + 101;
        sequence = i2 % 128;
        // Fails on purpose when the counter parity is even
        if (i2 % 2 == 0) {
            int i3 = 72 / 0;
            return callback;
        }
        return callback;
    }

    /**
     * Lets the LSV response callback reach the private extraCallback with the response and the
     * amount text it captured.
     */
    static void accessHandleResponse(dump instance, LoadLsvResponse response, String amountText) {
        int i = sequence + 87;
        counter = i % 128;
        int flag = i % 2 != 0 ? 16 : 26;
        instance.extraCallback(response, amountText);
        if (flag != 26) {
            ((dump) null).superHashCode();
        }
    }

    /**
     * Stores the injected collaborators; the compareTo instance resolves the header string
     * resources.
     */
    @Inject
    public dump(final Object target, final compareTo onNavigationEvent, final onError onMessageChannelReady, final Object extra, final fromRating rating, final IMediaControllerCallback$Stub$Proxy extraCallbackWithResult) {
        this.target = target;
        this.onNavigationEvent = onNavigationEvent;
        this.onMessageChannelReady = onMessageChannelReady;
        this.extra = extra;
        this.extraCallbackWithResult = extraCallbackWithResult;
    }

    /**
     * Sends an LSV load request for currency s and amount text s2, or reports a parse error and
     * sends nothing.
     */
    @Override
    public final void onMessageChannelReady(final String s, final String s2) {
        try {
            BigDecimal onNavigationEvent;
            try {
                onNavigationEvent = MediaMetadataCompat$TextKey.onNavigationEvent(s2, Locale.getDefault());
            }
            catch (ParseException ex) {
                // An amount that cannot be parsed ends the call here, after the ParseException is
                // reported as an error event; no reflective call is made.
                this.extraCallbackWithResult.extraCallbackWithResult(IMediaControllerCallback$Stub.newSession.extraCallbackWithResult.ICustomTabsCallback(addQueueItem.onNavigationEvent(ex)));
                return;
            }
            final Object target = this.target;
            // Built before the request so the callback captures the raw amount text s2 for the
            // success event.
            final onRetainNonConfigurationInstance<LoadLsvResponse> icustomTabsCallback = this.ICustomTabsCallback(s2);
            final Object extra = this.extra;
            final String[] array = new String[0];
            // As decryptString uses them, n selects the table position, b is the XOR key, n2 gives
            // the first character, s3 is added to each table entry and n3 sets the length.
            final int n = -198996636 - (byte) KeyEvent.getModifierMetaStateMask();
            final byte b = (byte) (-37 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            final int n2 = 30326400 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            final short s3 = (short) (ViewConfiguration.getEdgeSlop() >> 16);
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final int n3 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 102;
            // Single-slot array that receives decryptString's output.
            final Object[] decodedHolder = new Object[1];
            decryptString(n, b, n2, s3, n3, decodedHolder);
            // intern() returns the pooled canonical instance of the decoded text.
            final String decoded = ((String) decodedHolder[0]).intern();
            Object invoke;
            try {
                // Arguments in the order of the (String, String[]) signature; the second one is an
                // empty String array.
                final Object[] array2 = new Object[2];
                array2[1] = array;
                array2[0] = decoded;
                // The return value of onMessageChannelReady on extra becomes the String argument
                // of the request call below.
                invoke = ((Class) onSaveInstanceState.onMessageChannelReady((char) (2179 - Color.alpha(0)),
                        15 - Color.green(0), KeyEvent.getDeadChar(0, 0) + 5056))
                        .getMethod("onMessageChannelReady", String.class, String[].class).invoke(extra, array2);
            }
            catch (Throwable t) {
                // Method.invoke wraps exceptions thrown by the called method in
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error; other failures are rethrown as they are.
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // The request body carries the parsed amount and the currency with surrounding
            // whitespace removed.
            final LoadLsvRequest loadLsvRequest = new LoadLsvRequest();
            loadLsvRequest.amount = onNavigationEvent;
            loadLsvRequest.currency = s.trim();
            final Integer minMsBetweenRequests = 30;
            try {
                // Slots follow the parameter list of extraCallback: callback, String, request,
                // response class, Integer 30 and boolean true; a mismatch makes invoke throw
                // IllegalArgumentException.
                final Object[] array3 = new Object[6];
                array3[5] = true;
                array3[4] = minMsBetweenRequests;
                array3[3] = LoadLsvResponse.class;
                array3[2] = loadLsvRequest;
                array3[1] = invoke;
                array3[0] = icustomTabsCallback;
                // These platform values feed the class lookup in
                // onSaveInstanceState.onMessageChannelReady.
                final char ch = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 25724);
                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) onSaveInstanceState.onMessageChannelReady(ch,
                        22 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        1991 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                        .getMethod("extraCallback", onRetainNonConfigurationInstance.class, String.class,
                                Serializable.class, Class.class, Integer.class, boolean.class).invoke(target, array3);
            }
            catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            final int i = counter + 17;
            sequence = i % 128;
            final int i1 = i % 2;
        }
        catch (Throwable undeclared) {
            // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so the
            // method needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sends the request answered by EmptyResponse, using the same reflective steps as the LSV path
     * but without a body; results go to the callback from onRelationshipValidationResult.
     */
    @Override
    public void onNavigationEvent() {
        try {
            final int i = sequence + 27;
            counter = i % 128;
            final int i1 = i % 2;
            final Object target = this.target;
            final onRetainNonConfigurationInstance<EmptyResponse> onRelationshipValidationResult = this.onRelationshipValidationResult();
            final Object extra = this.extra;
            final String[] array = new String[0];
            // The decryptString arguments have the same roles as in the LSV path, with their own
            // constants.
            final int n = Drawable.resolveOpacity(0, 0) - 198996655;
            final byte b = (byte) (-110 - Gravity.getAbsoluteGravity(0, 0));
            final float complexToFloat = TypedValue.complexToFloat(0);
            final int n2 = 30326401 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            final short s = (short) (ViewConfiguration.getTouchSlop() >> 8);
            final int n3 = -94 - View.resolveSizeAndState(0, 0, 0);
            final Object[] decodedHolder = new Object[1];
            decryptString(n, b, n2, s, n3, decodedHolder);
            final String decoded = ((String) decodedHolder[0]).intern();
            Object invoke;
            try {
                final Object[] array2 = new Object[2];
                array2[1] = array;
                array2[0] = decoded;
                invoke = ((Class) onSaveInstanceState.onMessageChannelReady((char) ((ViewConfiguration.getKeyRepeatDelay()
                        >> 16) + 2179), 14 - android.os.Process.getGidForName(""),
                        5056 - (ViewConfiguration.getTapTimeout() >> 16)))
                        .getMethod("onMessageChannelReady", String.class, String[].class).invoke(extra, array2);
            }
            catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            try {
                // Slots match the (callback, String, Class) parameters of onNavigationEvent on
                // target.
                final Object[] array3 = new Object[3];
                array3[2] = EmptyResponse.class;
                array3[1] = invoke;
                array3[0] = onRelationshipValidationResult;
                final char ch = (char) (TextUtils.indexOf("", '0', 0, 0) + 25725);
                final long uptimeMillis = SystemClock.uptimeMillis();
                ((Class) onSaveInstanceState.onMessageChannelReady(ch,
                        22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        1991 - TextUtils.getOffsetAfter("", 0)))
                        .getMethod("onNavigationEvent", onRetainNonConfigurationInstance.class, String.class,
                                Class.class).invoke(target, array3);
            }
            catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            final int i2 = sequence + 101;
            counter = i2 % 128;
            final int i3 = i2 % 2;
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the string resource pkapp_a_Laden_mittels_LSV_1_header, resolved through
     * onNavigationEvent.
     */
    @Override
    public String extraCallbackWithResult() {
        final int i = sequence + 9;
        counter = i % 128;
        String s;
        if (i % 2 == 0) {
            s = onNavigationEvent.onNavigationEvent(R.string.pkapp_a_Laden_mittels_LSV_1_header);
        }
        else {
            s = onNavigationEvent.onNavigationEvent(R.string.pkapp_a_Laden_mittels_LSV_1_header);
            final int i1 = 94 / 0;
        }
        return s;
    }

    /**
     * Returns the string resource pkapp_a_LSV_Angaben_Detailview_1_header, resolved through
     * onNavigationEvent.
     */
    @Override
    public String onMessageChannelReady() {
        final int i = counter + 13;
        sequence = i % 128;
        String s;
        if (i % 2 == 0) {
            s = onNavigationEvent.onNavigationEvent(R.string.pkapp_a_LSV_Angaben_Detailview_1_header);
            ((dump) null).superHashCode();
        }
        else {
            s = onNavigationEvent.onNavigationEvent(R.string.pkapp_a_LSV_Angaben_Detailview_1_header);
        }
        return s;
    }

    /**
     * Turns a response into one success event carrying the amount text and an ok flag; OK.equals
     * yields false for a null state, so a missing state counts as not OK.
     */
    private void extraCallback(final LoadLsvResponse response, final String amountText) {
        final boolean ok = LoadLsvResponseState.OK.equals(response.state);
        this.extraCallbackWithResult.extraCallbackWithResult(IMediaControllerCallback$Stub.newSession.extraCallbackWithResult.ICustomTabsCallback(addQueueItem.extraCallback(new MediaBrowserCompat$MediaBrowserImplApi21$2(amountText, ok))));
        final int i = sequence + 111;
        counter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        final int i1 = 49 / 0;
    }

    /**
     * Builds the LSV response callback: a success forwards the typed response and the captured
     * amount text to extraCallback, a failure with a Throwable becomes an error event, and a
     * failure with only meta data becomes the event from addQueueItem.onMessageChannelReady().
     */
    private onRetainNonConfigurationInstance<LoadLsvResponse> ICustomTabsCallback(final String s) {
        final onRetainNonConfigurationInstance onRetainNonConfigurationInstance = new onRetainNonConfigurationInstance() {
            @Override
            public final void onMessageChannelReady(final Object result, final ResponseMetaDTO responseMetaDTO) {
                // The cast relies on the request call having been given LoadLsvResponse.class as
                // its response type.
                dump.accessHandleResponse(dump.this, (LoadLsvResponse) result, s);
            }

            @Override
            public final void extraCallbackWithResult(final Throwable t, final ResponseMetaDTO responseMetaDTO) {
                dump.accessResultCallback(dump.this).extraCallbackWithResult(IMediaControllerCallback$Stub.newSession.extraCallbackWithResult.ICustomTabsCallback(addQueueItem.onNavigationEvent(t)));
            }

            @Override
            public final void extraCallbackWithResult(final ResponseMetaDTO responseMetaDTO) {
                dump.accessResultCallback(dump.this).extraCallbackWithResult(IMediaControllerCallback$Stub.newSession.extraCallbackWithResult.ICustomTabsCallback(addQueueItem.onMessageChannelReady()));
            }
        };
        final int i = counter + 51;
        sequence = i % 128;
        if (i % 2 != 0) {
            return onRetainNonConfigurationInstance;
        }
        final int length = ((Object[]) null).length;
        return onRetainNonConfigurationInstance;
    }

    /**
     * Builds the EmptyResponse callback, which reports through EmptyResponseEvents instead of
     * newSession and, on success, first notifies the injected onError instance.
     */
    protected final onRetainNonConfigurationInstance<EmptyResponse> onRelationshipValidationResult() {
        final onRetainNonConfigurationInstance onRetainNonConfigurationInstance = new onRetainNonConfigurationInstance() {
            @Override
            public final void extraCallbackWithResult(final Throwable t, final ResponseMetaDTO responseMetaDTO) {
                dump.accessResultCallback(dump.this).extraCallbackWithResult(IMediaControllerCallback$Stub.EmptyResponseEvents.onMessageChannelReady.ICustomTabsCallback(addQueueItem.onNavigationEvent(t)));
            }

            @Override
            public final void extraCallbackWithResult(final ResponseMetaDTO responseMetaDTO) {
                dump.accessResultCallback(dump.this).extraCallbackWithResult(IMediaControllerCallback$Stub.EmptyResponseEvents.onMessageChannelReady.ICustomTabsCallback(addQueueItem.onMessageChannelReady()));
            }

            @Override
            public final void onMessageChannelReady(final Object result, final ResponseMetaDTO responseMetaDTO) {
                // Runs before the success event is posted, so the onError instance is told first.
                dump.this.onMessageChannelReady.ICustomTabsCallback$Stub();
                dump.accessResultCallback(dump.this).extraCallbackWithResult(IMediaControllerCallback$Stub.EmptyResponseEvents.onMessageChannelReady.ICustomTabsCallback(addQueueItem.extraCallback(getDrawableFromResourceUri.ICustomTabsCallback)));
            }
        };
        final int i = counter + 13;
        sequence = i % 128;
        if (i % 2 == 0) {
            ((dump) null).superHashCode();
            return onRetainNonConfigurationInstance;
        }
        return onRetainNonConfigurationInstance;
    }

    // Decodes a string from the byte (or short) table and stores it in array[0]
    private static void decryptString(final int n, final byte b, final int n2, final short s, final int n3, final Object[] array) {
        String result;
        // The working fields live as shared statics in updateConfiguration, so decoding holds its
        // lock to keep concurrent calls from mixing their characters.
        synchronized (updateConfiguration.lock) {
            final StringBuilder sb = new StringBuilder();
            // The length is n3 + lengthBias; for example, n3 = -116 gives -1, which switches to
            // reading the length from the table.
            int length = n3 + lengthBias;
            final boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    // The length entry sits at indexBase + n, ahead of the character entries, and
                    // is biased by lengthBias like an explicit length.
                    length = (byte) (byteTable[indexBase + n] + lengthBias);
                }
                else {
                    length = (short) (shortTable[indexBase + n] + lengthBias);
                }
            }
            // A length of zero or less, including a negative length read from the table, yields an
            // empty string.
            if (length > 0) {
                // The walk starts at the last entry and goes backwards over length - 1 entries;
                // the extra 1 makes it stop before the length entry when the length came from the
                // table.
                updateConfiguration.index = n + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                // The first character does not come from the table; it is n2 + charOffset,
                // truncated to 16 bits.
                updateConfiguration.current = (char) (n2 + charOffset);
                sb.append(updateConfiguration.current);
                updateConfiguration.previous = updateConfiguration.current;
                for (updateConfiguration.position = 1; updateConfiguration.position < length; ++updateConfiguration.position) {
                    if (byteTable != null) {
                        final byte b2 = byteTable[updateConfiguration.index--];
                        // Each character is the previous one plus (entry + s, cut to a byte) XOR
                        // b, so a wrong entry shifts every later character.
                        updateConfiguration.current = (char) (updateConfiguration.previous + ((byte) (b2 + s) ^ b));
                    }
                    else {
                        final short n4 = shortTable[updateConfiguration.index--];
                        updateConfiguration.current = (char) (updateConfiguration.previous + ((short) (n4 + s) ^ b));
                    }
                    sb.append(updateConfiguration.current);
                    updateConfiguration.previous = updateConfiguration.current;
                }
            }
            result = sb.toString();
        }
        // The output goes through the array because the method returns void.
        array[0] = result;
    }

    /**
     * Whenever it returns, the UUID is null.
     */
    @Override
    public UUID ICustomTabsCallback() {
        final int i = sequence + 45;
        counter = i % 128;
        if (i % 2 != 0) {
            final int i1 = 32 / 0;
        }
        final int i2 = sequence + 21;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            final int length = ((Object[]) null).length;
            return null;
        }
        return null;
    }

    /**
     * Has no effect beyond stepping the counter fields.
     */
    @Override
    public void extraCallback() {
        final int i = sequence + 93;
        counter = i % 128;
        final int i1 = i % 2;
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited from Object through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
