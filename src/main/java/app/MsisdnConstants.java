/*
 * Holds two fixed lookup sets built once in the static initializer: msisdnKeys, containing only
 * "msisdn", and prefixes, containing only "+41". Both are unmodifiable, so an add or remove throws
 * UnsupportedOperationException. The initializer first fills keyTable and keyStep for the private
 * decodeString, which turns an encoded char array into a String, and it ends by deriving counter
 * from seed. decodeString reads and writes shared scratch fields of DecoderState, so it holds that
 * class's lock for the whole call.
 */
package app;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class MsisdnConstants {
    public static final Set<String> msisdnKeys;
    public static final Set<String> prefixes;
    /**
     * The 49 entries are read as a grid with keyStep columns; with keyStep 7 that is 7 rows of 7,
     * indexed as row * 7 + column.
     */
    public static char[] keyTable;
    public static char keyStep;
    private static int seed;
    private static int counter;

    static {
        counter = 1;
        try {
            // initKeys runs first in the initializer, so keyTable and keyStep are set before
            // anything else in the class can use them.
            initKeys();
        } catch (Exception e) {
            throw e;
        }

        try {
            TextUtils.lastIndexOf("", '0', 0, 0);
            ExpandableListView.getPackedPositionChild(0L);
            View.combineMeasuredStates(0, 0);
            View.MeasureSpec.getMode(0);
            String[] countryIsos = new String[]{"de", "fr", "it", "en"};
            String[] msisdn = new String[]{"msisdn"};
            // The array is copied into a HashSet and then wrapped. Since no other reference to
            // that HashSet exists, the set can never change.
            msisdnKeys = Collections.unmodifiableSet(new HashSet(Arrays.asList(msisdn)));
            String[] prefixStrings = new String[]{"+41"};
            prefixes = Collections.unmodifiableSet(new HashSet(Arrays.asList(prefixStrings)));
        } catch (Exception e) {
            throw e;
        }

        // counter ends as (seed + 17) % 128. With seed at 0, for example, z is 17, counter is 17,
        // and because z is odd the branch below is not taken.
        int z = seed + 17;
        counter = z % 128;
        if ((z % 2 == 0 ? 10 : 67) == 10) {
            try {
                ((MsisdnConstants) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void initKeys() {
        keyStep = 7;
        keyTable = new char[]{'\u35d1', '\u35db', '\u35d6', '\u35e1', '\u35f6', '\u35ac', '\u35b7', '\u35da', '\u35e0',
                '\u35ec', '\u35cf', '\u35fe', '\u35a2', '\u35f5', '\u35dc', '\u35ed', '\u35a3', '\u35d8', '\u35f4',
                '\u35af', '\u35f1', '\u35ee', '\u35d9', '\u35f8', '\u35e3', '\u35c0', '\u35cd', '\u35e8', '\u35cc',
                '\u35de', '\u35f9', '\u35dd', '\u35d3', '\u35a8', '\u35ea', '\u35f3', '\u35aa', '\u35d5', '\u35ff',
                '\u35c3', '\u35c9', '\u35d4', '\u35df', '\u35e2', '\u35ca', '\u35fb', '\u35d2', '\u35f7', '\u35d7'};
    }

    /**
     * length is the number of chars to produce. index is a shift subtracted from chars of an
     * identical pair and from an odd trailing char. A length of 0 yields an empty String.
     */
    private static String decodeString(int length, byte index, char[] chars) {
        // The loop keeps its position and pair values in static DecoderState fields, so concurrent
        // calls without this lock would overwrite each other's state.
        synchronized(DecoderState.lock) {
            char[] key = keyTable;
            char step = keyStep;
            char[] result = new char[length];
            // an odd trailing char is only shifted; the rest is decoded in pairs
            int pairLength;
            // For example, with length 5, pairLength is 4: result[4] is chars[4] minus index, and
            // pairs start at positions 0 and 2.
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char)(chars[pairLength] - index);
            } else {
                pairLength = length;
            }

            if (pairLength > 1) {
                for(DecoderState.position = 0; DecoderState.position < pairLength; DecoderState.position += 2) {
                    DecoderState.first = chars[DecoderState.position];
                    DecoderState.second = chars[DecoderState.position + 1];
                    // An identical pair skips the grid and has both chars shifted by index.
                    if (DecoderState.first == DecoderState.second) {
                        result[DecoderState.position] = (char)(DecoderState.first - index);
                        result[DecoderState.position + 1] = (char)(DecoderState.second - index);
                    } else {
                        // Row and column come from each char value by division and remainder by
                        // step; a value of 10 with step 7 gives row 1, column 3.
                        DecoderState.firstRow = DecoderState.first / step;
                        DecoderState.firstColumn = DecoderState.first % step;
                        DecoderState.secondRow = DecoderState.second / step;
                        DecoderState.secondColumn = DecoderState.second % step;
                        // In the same column, each row moves back by one and wraps. Adding step -
                        // 1 before the modulo keeps the result non-negative: rows 0 and 4 become 6
                        // and 3.
                        if (DecoderState.firstColumn == DecoderState.secondColumn) {
                            DecoderState.firstRow = (DecoderState.firstRow + step - 1) % step;
                            DecoderState.secondRow = (DecoderState.secondRow + step - 1) % step;
                            int firstIndex = DecoderState.firstRow * step + DecoderState.firstColumn;
                            int secondIndex = DecoderState.secondRow * step + DecoderState.secondColumn;
                            result[DecoderState.position] = key[firstIndex];
                            result[DecoderState.position + 1] = key[secondIndex];
                        } else if (DecoderState.firstRow == DecoderState.secondRow) {
                            DecoderState.firstColumn = (DecoderState.firstColumn + step - 1) % step;
                            DecoderState.secondColumn = (DecoderState.secondColumn + step - 1) % step;
                            int firstIndex = DecoderState.firstRow * step + DecoderState.firstColumn;
                            int secondIndex = DecoderState.secondRow * step + DecoderState.secondColumn;
                            result[DecoderState.position] = key[firstIndex];
                            result[DecoderState.position + 1] = key[secondIndex];
                        } else {
                            int firstIndex = DecoderState.firstRow * step + DecoderState.secondColumn;
                            int secondIndex = DecoderState.secondRow * step + DecoderState.firstColumn;
                            result[DecoderState.position] = key[firstIndex];
                            result[DecoderState.position + 1] = key[secondIndex];
                        }
                    }
                }
            }

            // The XOR is applied to every char after the grid step, including identical pairs and
            // the odd trailing char.
            for(int i = 0; i < length; ++i) {
                result[i] = (char)(result[i] ^ 0x359a);
            }

            String decoded = new String(result);
            return decoded;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
