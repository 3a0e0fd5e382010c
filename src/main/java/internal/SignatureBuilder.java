/*
 * Collects name/value pairs as child elements of a DOM document, serializes them to an XML string
 * and signs that string through a security object whose methods are resolved by reflection.
 * Callers append fields, then call sign, which moves the work to a background thread and reports
 * the Base64 signature and a public key to a callback on the main thread. The static counters
 * sequence and lastSequence are shared by every instance and rewritten on the append, serialize
 * and sign paths. decodeString produces the exception message for a failed signature.
 */
package internal;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;
import ch.melrivel.walletapp.lib.commons.util.DispatchQueueHelper;
import ch.melrivel.walletapp.lib.seccore.SecCoreException;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class SignatureBuilder {
    /**
     * sequence always holds an odd value: it starts at 1 and every assignment adds an odd constant
     * to lastSequence, which stays even because it starts at 0 and append sets it to an odd
     * sequence plus 7, mod 128. So each parity test on lastSequence plus an odd constant sees an
     * odd number, e.g. lastSequence 8 plus 111 gives 119.
     */
    private static int sequence = 1;
    private static int lastSequence;
    // Round subkeys used by decodeString
    public static int[] keyTable = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    private Document document;
    private Element rootElement;

    public SignatureBuilder(DocumentBuilderFactory documentBuilderFactory) {
        super();
        try {
            // Strict error checking makes createElement reject invalid XML names with a
            // DOMException.
            this.document = documentBuilderFactory.newDocumentBuilder().newDocument();
            this.document.setStrictErrorChecking(true);
            this.rootElement = this.document.createElement("_root_");
            this.document.appendChild(this.rootElement);
        }
        catch(ParserConfigurationException e) {
            // On failure document and rootElement stay null, so append later throws and toString
            // returns an empty string.
            Logger.log("Commons", e, new Object[]{"Cannot create signature DOM object."});
        }
    }

    public final void append(String name, String value) {
        // A null value throws the module's missing-value exception naming the field.
        if(value != null) {
            int next = sequence + 7;
            lastSequence = next % 128;

            if(this.document != null && rootElement != null) {
                next = lastSequence + 111;
                sequence = next % 128;
                // Each call adds one element after the previous ones, so field order is call order
                // and repeated names yield repeated elements.
                Element element = document.createElement(name);
                element.appendChild(this.document.createTextNode(value));
                rootElement.appendChild(element);
                if(next % 2 == 0) {
                    // Always throws NullPointerException
                    ((SignatureBuilder) null).superHashCode();
                }

                next = lastSequence + 7;
                sequence = next % 128;
                if(next % 2 != 0) {
                    return;
                }

                // Always throws NullPointerException
                int length = ((Object[]) null).length;
                return;
            }

            throw new NullPointerException("SignatureBuilder was not set up properly. Value of document or elementRoot is null.");
        }

        throw AbstractModuleException.missingValue(name);
    }


    @Override
    public final String toString() {
        // An unbuilt builder serializes to an empty string, which computeSignature then signs like
        // any other data.
        if(this.rootElement == null) {
            sequence = (lastSequence + 69) % 128;
            return "";
        }

        TransformerFactory transformerFactory = TransformerFactory.newInstance();

        Transformer transformer;
        try {
            // Secure processing limits the transformer's resource use, and the declaration is
            // omitted so only element markup is produced.
            transformerFactory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
            transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty("omit-xml-declaration", "yes");
        }
        catch(TransformerConfigurationException e) {
            Logger.log("Commons", e, new Object[]{"Transformer cannot be initialized."});
            return "";
        }

        NodeList nodeList = rootElement.getChildNodes();
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);

        // Children are serialized one by one into the same writer, so the root wrapper never
        // appears: fields a=1 and b=2 give <a>1</a><b>2</b>. A failure on any child discards the
        // whole output.
        for(int i = 0; true; i++) {
            try {
                if(i >= nodeList.getLength()) {
                    break;
                }
                transformer.transform(new DOMSource(nodeList.item(i)), result);
            }
            catch(TransformerException e2) {
                Logger.log("Commons", e2, new Object[]{"Cannot serialize signature DOM object."});
                return "";
            }

            sequence = (lastSequence + 11) % 128;
        }

        return writer.toString();
    }

    private String computeSignature(Object secInterface) throws SecCoreException {
        try {
            String signature;
            try {
                // getBytes uses the platform default charset, so the signed bytes depend on it for
                // non-ASCII values.
                byte[] data = this.toString().getBytes();
                try {
                    Object[] args = {data};
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The signing method is resolved at runtime and invoked reflectively
                    data = (byte[]) ((Class) ClassLookup.lookup((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 17 - KeyEvent.normalizeMetaState(0), 5092 - View.resolveSizeAndState(0, 0, 0)))
                            .getMethod("ICustomTabsCallback", byte[].class).invoke(secInterface, args);
                }
                catch(Throwable e) {
                    // Reflective invoke wraps the signer's exception; unwrapping rethrows the
                    // original, which the catch below turns into a SecCoreException when it is an
                    // Exception.
                    Throwable cause = e.getCause();
                    if(cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The raw signature bytes are Base64-encoded and turned into a string.
                data = Base64.encode(data);
                signature = new String(data);
            }
            catch(Exception e) {
                // The SecCoreException message is rebuilt from the int array by decodeString,
                // while the cause's own message is passed separately.
                int length = AndroidCharacter.getMirror('0') - 23;
                int[] encoded = {-1985143117, -1336407820, 1208085803, -490423700, 1266694964, -934263389, -467933171,
                        1556147299, 598980412, 1110085990, -75532024, 557603124, 1858682590, -437440158};
                Object[] decoded = new Object[1];
                decodeString(length, encoded, decoded);
                String message = ((String) decoded[0]).intern();
                throw new SecCoreException(message, e.getMessage(), e);
            }

            sequence = (lastSequence + 57) % 128;
            return signature;
        }
        catch(Throwable thrown) {
            // Errors and other throwables that are not Exceptions skip the wrap and are rethrown
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    public final void sign(Object secInterface, SignCallback callback) {
        // Only the dispatch happens on the caller's thread; sign returns at once and the outcome
        // arrives through the callback.
        DispatchQueueHelper.runInBackgroundThread(() -> signAndDeliver(secInterface, callback));

        int next = lastSequence + 27;
        sequence = next % 128;
        if(next % 2 != 0) {
            return;
        }
        else {
            // Always throws ArithmeticException
            int trap = 90 / 0;
        }
    }

    final void signAndDeliver(Object secInterface, SignCallback callback) {
        try {
            try {
                // The signature and the public key are both produced on the background thread
                // before anything is posted, so the callback receives them together.
                String signature = this.computeSignature(secInterface);
                String publicKey;
                try {
                    publicKey = (String) ((Class) ClassLookup.lookup((char) ExpandableListView.getPackedPositionGroup(0L), 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 5092 - View.MeasureSpec.getMode(0)))
                            .getMethod("onNavigationEvent", null).invoke(secInterface, null);
                }
                catch(Throwable e) {
                    Throwable cause = e.getCause();
                    if(cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                DispatchQueueHelper.runInMainThread(() -> {
                    int step = lastSequence + 55;
                    sequence = step % 128;

                    callback.onSuccess(signature, publicKey);
                    if(step % 2 == 0) {
                        // Always throws NullPointerException
                        ((SignatureBuilder) null).superHashCode();
                    }

                    step = lastSequence + 119;
                    sequence = step % 128;
                });
            }
            catch(AbstractModuleException moduleException) {
                // AbstractModuleException is reported through onError on the background thread,
                // unlike success, which is posted to the main thread.
                callback.onError(moduleException);
                return;
            }

            sequence = (lastSequence + 11) % 128;
        }
        catch(Throwable thrown) {
            // Other throwables are rethrown unchecked on the background thread and never reach the
            // callback.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs a 16-round Feistel network over 64-bit blocks: each pair of ints forms the left and
     * right halves, the rounds apply keys 0 to 15, and keys 16 and 17 are XORed in after the final
     * swap. Each pair yields four chars, so the encoded array must have an even length and length
     * may not exceed twice its size.
     */
    private static void decodeString(int length, int[] encoded, Object[] out) {
        String decodedString;
        // BlockCipher's index and halves are static, so the lock keeps concurrent decodes from
        // overwriting each other's state.
        synchronized(BlockCipher.lock) {
            char[] block = new char[4];
            char[] decoded = new char[encoded.length << 1];
            // The key table is cloned so that reorderKeys, applied before and after every block,
            // works on a private copy.
            int[] keys = keyTable.clone();
            BlockCipher.index = 0;
            while(BlockCipher.index < encoded.length) {
                // Each int supplies two chars, high 16 bits first; recombining them gives the
                // 32-bit halves.
                block[0] = (char)(encoded[BlockCipher.index] >> 16);
                block[1] = (char)encoded[BlockCipher.index];
                block[2] = (char)(encoded[BlockCipher.index + 1] >> 16);
                block[3] = (char)encoded[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.reorderKeys(keys);
                for(int i = 0; i < 16; i++) {
                    BlockCipher.right = BlockCipher.round(BlockCipher.left ^= keys[i]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                block[0] = (char)(BlockCipher.left >>> 16);
                block[1] = (char)BlockCipher.left;
                block[2] = (char)(BlockCipher.right >>> 16);
                block[3] = (char)BlockCipher.right;
                BlockCipher.reorderKeys(keys);
                decoded[BlockCipher.index << 1] = block[0];
                decoded[(BlockCipher.index << 1) + 1] = block[1];
                decoded[(BlockCipher.index << 1) + 2] = block[2];
                decoded[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }

            // With 14 encoded ints the buffer holds 28 chars, of which only the first length are
            // kept.
            decodedString = new String(decoded, 0, length);
        }
        out[0] = decodedString;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
