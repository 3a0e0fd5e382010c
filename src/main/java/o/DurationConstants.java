/*
 * Holds a shared Duration that the static initializer sets. Also holds two private
 * character-decoding routines and the key fields they read. initKeys runs first in that
 * initializer, so the keys and the encoded character pool are set before anything else. Each
 * decoding routine locks its own state object and keeps its loop index in a static field of that
 * object, so the lock stops concurrent calls from sharing an index.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.time.Duration;

public final class DurationConstants {

    private static int seed = 1;
    private static int position;

    public static char[] encodedChars;
    public static int keyA;
    public static long keyC;
    public static char keyD;

    static final Duration duration;

    // Decodes character data with a key stream built from two rotating key arrays.
    private static String decryptWithKeys(char[] data, char xorSeed, int shift, char[] firstKey, char[] secondKey) {
        // KeyStreamState holds the loop index and the current key value in static fields, and the
        // lock stops two decodes from using them at once.
        synchronized (KeyStreamState.lock) {
            // Both copies are rewritten at every step, so working on clones leaves the caller's
            // key arrays unchanged between calls.
            char[] copyA = firstKey.clone();
            char[] copyC = secondKey.clone();

            copyA[0] = (char) (copyA[0] ^ xorSeed);
            copyC[2] = (char) (copyC[2] + shift);

            char[] out = new char[data.length];
            for (KeyStreamState.index = 0; KeyStreamState.index < out.length; KeyStreamState.index++) {
                // x and y pick the key slots two and three ahead, modulo 4. Index 0 gives x=2,
                // y=3, and index 2 gives x=0, y=1.
                int x = (KeyStreamState.index + 2) % 4;
                int y = (KeyStreamState.index + 3) % 4;

                // The new key value is (A[i%4]*32718 + C[x]) mod 65535. The next line stores the
                // quotient of the same kind of sum in C[y].
                KeyStreamState.current = (char) ((copyA[KeyStreamState.index % 4] * 32718 + copyC[x]) % 65535);
                copyC[y] = (char) ((copyA[y] * 32718 + copyC[x]) / 65535);
                copyA[y] = KeyStreamState.current;
                // Each output char is the input XORed with the new key value and with keyC, keyA
                // and keyD. The long keyC widens the expression, and the cast keeps its low 16
                // bits.
                out[KeyStreamState.index] = ((char) (data[KeyStreamState.index] ^ copyA[y] ^ keyC ^ keyA ^ keyD));
            }
            return new String(out);
        }
    }

    // Decodes a slice of encodedChars: optional mask, rotation, reversal and offset.
    private static String decryptChars(boolean reverse, byte[] mask, int[] params) {
        synchronized (ShuffleState.lock) {
            // params holds the offset, length, subtraction amount and rotation count, in that
            // order. offset+length must fit within encodedChars, or arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int baseDelta = params[2];
            int rotate = params[3];

            char[] out = new char[length];
            System.arraycopy(encodedChars, offset, out, 0, length);

            // With a mask, each char becomes twice the input, plus one where the mask is 1, minus
            // the previous result. For inputs 5 and 3 with mask 1 and 0, this gives 11, then 6-11,
            // which wraps to 65531.
            if (mask != null) {
                char[] masked = new char[length];
                ShuffleState.index = 0;
                char prev = 0;
                while (ShuffleState.index < length) {
                    masked[ShuffleState.index] = (mask[ShuffleState.index] == 1)
                            ? (char) ((out[ShuffleState.index] << 1) + 1 - prev)
                            : (char) ((out[ShuffleState.index] << 1) - prev);
                    prev = masked[ShuffleState.index];
                    ShuffleState.index++;
                }
                out = masked;
            }

            // Rotates left by rotate places: with length 5 and rotate 2, abcde becomes cdeab.
            // rotate must not exceed length.
            if (rotate > 0) {
                char[] tmp = new char[length];
                System.arraycopy(out, 0, tmp, 0, length);
                System.arraycopy(tmp, 0, out, length - rotate, rotate);
                System.arraycopy(tmp, rotate, out, 0, length - rotate);
            }

            // Reversal runs after the rotation, so swapping these steps would change the result.
            if (reverse) {
                char[] tmp = new char[length];
                ShuffleState.index = 0;
                while (ShuffleState.index < length) {
                    tmp[ShuffleState.index] = out[length - ShuffleState.index - 1];
                    ShuffleState.index++;
                }
                out = tmp;
            }

            // Subtracts params[2] from every char, and values below zero wrap as char arithmetic.
            if (baseDelta > 0) {
                ShuffleState.index = 0;
                while (ShuffleState.index < out.length) {
                    out[ShuffleState.index] = (char) (out[ShuffleState.index] - params[2]);
                    ShuffleState.index++;
                }
            }

            return new String(out);
        }
    }

    /**
     * Must run before any decoding, because both routines read these fields.
     */
    static void initKeys() {
        keyA = 1765344077;
        keyC = 0L;
        keyD = 0;
        encodedChars = new char[]{};
    }

    static {
        try {
            initKeys();
            ViewConfiguration.getEdgeSlop();
            AudioTrack.getMaxVolume();
            Color.blue(0);
            KeyEvent.normalizeMetaState(0);
            ViewConfiguration.getScrollFriction();
            KeyEvent.getDeadChar(0, 0);
            ViewConfiguration.getScrollDefaultDelay();
            TextUtils.getTrimmedLength("");
            ExpandableListView.getPackedPositionType(0L);
            TextUtils.getOffsetAfter("", 0);
            duration = Duration.onNavigationEvent();
        } catch (Exception e) {
            throw e;
        }
        // With seed 1 this gives 86, which is even, so the ternary below yields 28 and its block
        // is skipped.
        position = (seed + 85) % 128;
        if ((position % 2 != 0 ? 41 : 28) != 28) {
            try {
                ((DurationConstants) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
