/*
 * Fetches a document's content for a UUID from the backend as raw bytes and hands it, tagged as
 * GIF or JPEG, to a DocumentListener. fetchDocument builds a GET request whose path template comes
 * from decodeString, formats the UUID into it and executes it with this object as the response
 * listener. getResponseType tells the backend to produce a byte[] body, and onSuccess or onError
 * receives the outcome; onSuccess passes it to handleContent, which reads the Content-Type header
 * to pick the type. Static sequence and state counters, shared by all instances, are advanced by
 * fixed steps in most methods.
 */
package core;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ExpandableListView;

import app.BackendService;

import ch.melrivel.scheme.sdk.model.DocContentType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import o.BackendRequest;
import o.BackendResponseListener;
import o.DocumentListener;
import o.Logger;
import o.StringDecoderState;

public final class DocumentContentCallback implements BackendResponseListener<Object, byte[]> {
    /**
     * Receives the document bytes or the error; when it is null, fetchDocument only logs.
     */
    private final DocumentListener listener;

    private final BackendService backend;

    /**
     * Formatted into the request path; a null id also stops fetchDocument before any request is
     * built.
     */
    private final UUID documentId;

    /**
     * sequence and state are reduced modulo 128 on every update, so they stay in 0..127 and are
     * shared by every instance.
     */
    private static int sequence = 0;

    private static int state = 1;

    /**
     * Fallback source for decodeString, read only when byteKeyTable is null.
     */
    public static short[] shortKeyTable = null;

    /**
     * Primary source for decodeString; entries are read backwards from a start index built from
     * byteKeyTable_arrayoffset, the offset argument and the length.
     */
    public static byte[] byteKeyTable = new byte[] {
            109, 112, 88, 109, 102, 115, -101, 34, 109, 112, 95, 95, 121, 91, 114, -100, 35, -75, 93, 35, 104, 116, 104,
            89, 106, -89, 100, 103, 35, -82, 49, 105, 97, 90, 107, 116, 89, -85, 49, 94, 102, 110, 95, 99, 105, 120, 91,
            97, 0 };

    /**
     * Added to the offset argument to form the starting table position in decodeString.
     */
    public static int byteKeyTable_arrayoffset = 1289849473;

    /**
     * Added to charBase to produce the first character of every decoded string.
     */
    public static int shortKeyTable_arrayoffset = -573624373;

    /**
     * Added to lengthBias to give the decoded length; a sum of exactly -1 makes decodeString read
     * the length from the table instead.
     */
    public static int byteKeyTable_start = 18;

    public DocumentContentCallback(BackendService backend, UUID uuid, DocumentListener listener) {
        this.backend = backend;
        this.documentId = uuid;
        this.listener = listener;
    }

    /**
     * Requires both documentId and listener to be non-null; otherwise it only logs. A
     * BackendModuleException thrown while creating or executing the request is logged and reported
     * to the listener at once, while failures reported by the backend arrive later through
     * onError.
     */
    public final void fetchDocument() {
        int step = sequence + 99;
        state = step % 128;
        UUID uuid = this.documentId;
        if (step % 2 == 0) {
            // Intentionally fails with a NullPointerException on this branch
            int length = ((Object[]) null).length;
        }
        if (uuid != null) {
            if (this.listener != null) {
                HttpRequestType httpRequestType = HttpRequestType.GET;
                Object[] formatArgs = {uuid};
                // These five values only feed decodeString, which writes the request path template
                // into decoded[0].
                int offset = TextUtils.lastIndexOf("", '0', 0, 0) - 1289849472;
                short delta = (short) (ExpandableListView.getPackedPositionGroup(0L) - 103);
                byte mask = (byte) Drawable.resolveOpacity(0, 0);
                int lengthBias = 32 + TextUtils.lastIndexOf("", '0');
                int charBase = 573624488 - Gravity.getAbsoluteGravity(0, 0);
                Object[] decoded = new Object[1];
                decodeString(offset, delta, mask, lengthBias, charBase, decoded);
                // The UUID is inserted into the decoded template with String.format; intern
                // returns the canonical instance of the resulting string.
                final String format = String.format(((String) decoded[0]).intern(), formatArgs);
                try {
                    BackendRequest request = backend.createRequest(format,
                            httpRequestType, null, new HashMap(), 0);
                    // This object is passed as the response listener, so the outcome comes back
                    // through onSuccess or onError.
                    backend.execute(request, this);
                    return;
                } catch (BackendModuleException e) {
                    Logger.logException("OrderProcessingModule", e, new Object[] {
                            "BE exception while getting order document content", this.documentId });
                    // The exception is wrapped as a technical library error before it reaches the
                    // listener.
                    this.listener.onDocumentError(new BackendModuleTechnicalErrorLibraryError(e));
                    return;
                }
            }
        }
        Logger.logMessage("OrderProcessingModule",
                "Can't execute request if service fields are null");
        int exitStep = state + 57;
        sequence = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public final Class<byte[]> getResponseType() {
        int step = state + 9;
        sequence = step % 128;
        int parity = step % 2;
        Class<byte[]> cls = byte[].class;
        int nextStep = state + 125;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return cls;
    }

    /**
     * Picks the content type from the first Content-Type value: a value containing "gif" gives
     * GIF, and anything else, including no value at all, gives JPEG. For example ["image/gif"]
     * gives GIF, ["image/png"] gives JPEG and an empty list gives JPEG.
     */
    private void handleContent(byte[] data, ResponseMetaDTO metaData) {
        int step = sequence + 1;
        state = step % 128;
        int parity = step % 2;
        // The lookup key is lowercased, so it only finds a header stored under the lowercase name.
        ArrayList<String> values = (ArrayList<String>) metaData.getHeaders().get("Content-Type".toLowerCase());
        try {
            String str = "";
            // The character comparison is only a size check: a non-empty list supplies its first
            // value, and an empty list leaves str empty.
            if ((values.size() > 0 ? '\'' : 21) != '\'') {
                sequence = (state + 97) % 128;
            } else {
                str = values.get(0);
                int valueStep = state + 89;
                sequence = valueStep % 128;
                int valueParity = valueStep % 2;
            }
            DocContentType docContentType;
            // The match is a case-sensitive substring test, so "image/GIF" falls through to JPEG.
            if (str.contains("gif")) {
                int gifStep = sequence + 37;
                state = gifStep % 128;
                int gifParity = gifStep % 2;
                docContentType = DocContentType.GIF;
            } else {
                docContentType = DocContentType.JPEG;
            }
            this.listener.onDocument(data, docContentType);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onError(BackendRequest<Object> pending, BackendModuleError error,
            ResponseMetaDTO metaData) {
        try {
            int step = state + 67;
            sequence = step % 128;
            int parity = step % 2;
            this.listener.onDocumentError(error);
            int nextStep = sequence + 51;
            state = nextStep % 128;
            if (nextStep % 2 == 0) {
                // Intentionally fails with a NullPointerException on this branch
                ((DocumentContentCallback) null).baseHashCode();
            }
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onSuccess(BackendRequest<Object> pending, byte[] body, ResponseMetaDTO metaData) {
        int step = sequence + 71;
        state = step % 128;
        int parity = step % 2;
        // The cast relies on getResponseType() being byte[].
        handleContent((byte[]) body, metaData);
        int nextStep = sequence + 21;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Decodes an obfuscated string from the key tables into out[0]
    private static void decodeString(int offset, short delta, byte mask, int lengthBias, int charBase, Object[] out) {
        String str;
        // The lock guards the static index, current, previous and count fields of
        // StringDecoderState, which every decode shares; without it, concurrent decodes would
        // interleave their characters.
        synchronized (StringDecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            // The length is lengthBias plus byteKeyTable_start; only a sum of exactly -1 switches
            // to reading the length from the table entry at the start position.
            int length = lengthBias + byteKeyTable_start;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteKeyTable != null) {
                    length = (byte) (byteKeyTable[byteKeyTable_arrayoffset + offset] + byteKeyTable_start);
                } else {
                    length = (short) (shortKeyTable[byteKeyTable_arrayoffset + offset] + byteKeyTable_start);
                }
            }
            // A zero or negative length skips decoding and yields an empty string.
            if (length > 0) {
                // Reading starts at the high end of the encoded run and moves down; when the
                // length came from the table, the start shifts up by one so the length entry
                // itself is never read as a character.
                StringDecoderState.index = ((byteKeyTable_arrayoffset + offset) + length) - 2;
                if (lengthFromTable) {
                    StringDecoderState.index++;
                }
                // The first character comes from charBase and shortKeyTable_arrayoffset alone, not
                // from the table.
                StringDecoderState.current = (char) (charBase + shortKeyTable_arrayoffset);
                sb.append(StringDecoderState.current);
                StringDecoderState.previous = StringDecoderState.current;
                StringDecoderState.count = 1;
                while (StringDecoderState.count < length) {
                    if (byteKeyTable != null) {
                        byte value = byteKeyTable[StringDecoderState.index--];
                        // Each further character is the previous one plus the table value shifted
                        // by delta and XORed with mask, so values are stored as differences and
                        // every character depends on all earlier ones.
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((byte) (value + delta) ^ mask));
                    } else {
                        short value = shortKeyTable[StringDecoderState.index--];
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((short) (value + delta) ^ mask));
                    }
                    sb.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.count++;
                }
            }
            str = sb.toString();
        }
        // Written after the lock is released; out[0] is the method's only output.
        out[0] = str;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
