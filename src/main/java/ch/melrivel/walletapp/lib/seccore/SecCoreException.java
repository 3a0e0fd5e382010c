/*
 * Defines the exception the security core raises, which can carry a count of retries left, and
 * builds its seventeen public ERROR_CODE strings once when the class loads. The static initialiser
 * first calls initTables to fill the shared round keys, char table, shift and mode flags. It then
 * produces each code by passing either an int array to decodeWords or a byte array to decodeBytes,
 * reading the string back from a one-element output array and interning it. Both decoders keep
 * their loop state in static fields of other classes and hold a shared lock while they run, so
 * concurrent decoding cannot interleave.
 */
package ch.melrivel.walletapp.lib.seccore;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

import decoding.StringDecodeState;
import o.RtlSpacingHelper;

/**
 * Adds a retries-left count to the title id, message and optional cause handled by
 * AbstractModuleException.
 */
public class SecCoreException extends AbstractModuleException {

    /**
     * The count is stored as given, with no range check, and the cause is passed on to the
     * superclass.
     */
    public SecCoreException(String titelId, String message, int retriesLeftCounter, Throwable throwable) {
        super(titelId, message, throwable);
        this.retriesLeftCounter = retriesLeftCounter;
    }

    public SecCoreException(String titelId, String message, int retriesLeftCounter) {
        super(titelId, message);
        this.retriesLeftCounter = retriesLeftCounter;
    }

    /**
     * Without a count argument the field is set to -1, marking that no retry count applies.
     */
    public SecCoreException(String titelId, String message, Throwable throwable) {
        super(titelId, message, throwable);
        retriesLeftCounter = -1;
    }

    public SecCoreException(String titelId, String message) {
        super(titelId, message);
        retriesLeftCounter = -1;
    }

    /**
     * Returns the count given at construction, or -1 from the two constructors that take none.
     */
    public int getRetriesLeftCounter() {
        int temRetriesLeftCounter = retriesLeftCounter;
        controlFlowState = (controlFlowSeed + 37) % 128;
        controlFlowSeed = (controlFlowState + 117) % 128;
        return temRetriesLeftCounter;
    }

    /**
     * Shared decoder settings. In the shown code only initTables writes them, and it runs before
     * the first decode.
     */
    public static int charShift;
    public static int[] roundKeys;
    public static boolean decodeFromChars;
    public static boolean decodeFromBytes;
    public static char[] charTable;

    /**
     * Each code is assigned exactly once in the static block below and holds an interned decoded
     * string.
     */
    public static final String ERROR_CODE_02;
    public static final String ERROR_CODE_16;
    public static final String ERROR_CODE_09;
    public static final String ERROR_CODE_06;
    public static final String ERROR_CODE_10;
    public static final String ERROR_CODE_15;
    public static final String ERROR_CODE_17;
    public static final String ERROR_CODE_01;
    public static final String ERROR_CODE_07;
    public static final String ERROR_CODE_08;
    public static final String ERROR_CODE_04;
    public static final String ERROR_CODE_11;
    public static final String ERROR_CODE_12;
    public static final String ERROR_CODE_13;
    public static final String ERROR_CODE_14;
    public static final String ERROR_CODE_05;
    public static final String ERROR_CODE_03;

    private static int controlFlowState;
    private static int controlFlowSeed = 1;

    static {
        // Must run first: decodeWords clones roundKeys and decodeBytes indexes charTable, and both
        // arrays are null until this call.
        initTables();

        // Color.blue(0) is 0, so the length is 26. The 14 words decode to 28 chars, of which the
        // first 26 are kept.
        int length01 = Color.blue(0) + 26;
        int[] words01 = {-1391847493, -311026144, 335704555, -1217485259, -831738404, 925195917, -1382840479, -2038234199, 816946126, 1701477846, 637239891, -1469758775, -1432305621, -845978193};
        Object[] out01 = new Object[1];
        decodeWords(length01, words01, out01);
        ERROR_CODE_01 = ((String) out01[0]).intern();

        // TextUtils.indexOf on an empty string finds nothing and returns -1, so 25 of the 28
        // decoded chars are kept.
        int length02 = TextUtils.indexOf("", '0') + 26;
        int[] words02 = {-1391847493, -311026144, 335704555, -1217485259, -831738404, 925195917, -1382840479, -2038234199, -750865905, 683114380, 934993914, 36895453, -1892337070, -730363399};
        Object[] out02 = new Object[1];
        decodeWords(length02, words02, out02);
        ERROR_CODE_02 = ((String) out02[0]).intern();

        ViewConfiguration.getScrollDefaultDelay();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Long.compare returns 1 when elapsedRealtime is positive, giving 29 of the 32 chars
        // produced by the 16 words.
        int length03 = 30 - Long.compare(elapsedRealtime, 0L);
        int[] words03 = {-1391847493, -311026144, 335704555, -1217485259, -831738404, 925195917, -1382840479, -2038234199, 2047080602, -999169706, 2117839868, -659517460, -1916231371, -1349361940, -1579911871, 1810993504};
        Object[] out03 = new Object[1];
        decodeWords(length03, words03, out03);
        ERROR_CODE_03 = ((String) out03[0]).intern();

        // A packed position of 0 has the group type, which is 0, so the offset is 127.
        int offset04 = ExpandableListView.getPackedPositionType(0L) + 127;
        byte[] bytes04 = {-110, -126, -118, -126, -111, -119, -108, -123, -125, -112, -126, -109, -112, -118, -123, -116, -112, -110, -111, -113, -123, -125, -112, -116, -123, -117, -118, -114, -122, -126, -119, -123, -112, -126, -122, -113, -118, -114, -116, -115, -117, -127};
        Object[] out04 = new Object[1];
        decodeBytes(offset04, bytes04, null, null, out04);
        ERROR_CODE_04 = ((String) out04[0]).intern();

        int offset05 = Color.red(0) + 127;
        byte[] bytes05 = {-110, -126, -102, -117, -111, -114, -117, -118, -117, -116, -117, -112, -122, -126, -103, -126, -116, -112, -104, -118, -105, -117, -120, -126, -112, -118, -123, -116, -112, -105, -126, -123, -110, -112, -111, -114, -117, -122, -126, -118, -114, -108, -112, -106, -126, -107};
        Object[] out05 = new Object[1];
        decodeBytes(offset05, bytes05, null, null, out05);
        ERROR_CODE_05 = ((String) out05[0]).intern();

        // Format 0 is ImageFormat.UNKNOWN, for which getBitsPerPixel returns -1. That gives 20,
        // exactly the chars from 10 words.
        int length06 = 19 - ImageFormat.getBitsPerPixel(0);
        int[] words06 = {-568201245, 1706342048, 1949382864, -636586624, -952835339, 521782620, -89748410, 636282457, -992124057, 966199923};
        Object[] out06 = new Object[1];
        decodeWords(length06, words06, out06);
        ERROR_CODE_06 = ((String) out06[0]).intern();

        // Shifting right by 16 yields 0 for any velocity under 65536, leaving an offset of 127.
        int offset07 = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte[] bytes07 = {-110, -126, -99, -125, -123, -111, -112, -126, -116, -117, -111, -100, -100, -123, -112, -105, -117, -112, -119, -119, -101};
        Object[] out07 = new Object[1];
        decodeBytes(offset07, bytes07, null, null, out07);
        ERROR_CODE_07 = ((String) out07[0]).intern();

        int offset08 = TextUtils.indexOf("", '0') + 128;
        byte[] bytes08 = {-126, -111, -109, -117, -105, -105, -123, -119, -112, -118, -123, -116, -112, -116, -123, -117, -118, -114, -122, -126, -119, -98, -112, -106, -126, -107};
        Object[] out08 = new Object[1];
        decodeBytes(offset08, bytes08, null, null, out08);
        ERROR_CODE_08 = ((String) out08[0]).intern();

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // A child packed position has its top bit set, so it is negative. Long.compare then gives
        // -1 and the offset is 127.
        int offset09 = Long.compare(packedPositionForChild, 0L) + 128;
        byte[] bytes09 = {-110, -126, -118, -126, -111, -119, -108, -123, -125, -112, -126, -109, -112, -118, -123, -116, -112, -110, -111, -113, -123, -125, -112, -126, -122, -123, -118, -105, -106, -126, -99, -112, -116, -123, -112, -116, -123, -117, -118, -114, -122, -126, -119, -98};
        Object[] out09 = new Object[1];
        decodeBytes(offset09, bytes09, null, null, out09);
        ERROR_CODE_09 = ((String) out09[0]).intern();

        // indexOf of an empty string in an empty string is 0, so all 32 chars from the 16 words
        // are kept.
        int length10 = 32 - TextUtils.indexOf("", "");
        int[] words10 = {1020238786, -1517845585, 1891484065, 275261764, 412516477, -1432651024, 1993182757, 61126601, 2034021074, -762574704, -2083685196, -1813951782, -1330481561, 636996736, -513377774, 1205688689};
        Object[] out10 = new Object[1];
        decodeWords(length10, words10, out10);
        ERROR_CODE_10 = ((String) out10[0]).intern();

        int offset11 = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        byte[] bytes11 = {-105, -111, -114, -117, -118, -116, -126, -110, -126, -122, -125, -112, -126, -122, -123, -118, -105, -112, -118, -123, -116, -112, -110, -111, -113, -123, -125};
        Object[] out11 = new Object[1];
        decodeBytes(offset11, bytes11, null, null, out11);
        ERROR_CODE_11 = ((String) out11[0]).intern();

        // The shift is 0 for any delay under 65536 ms, giving 23 of the 24 chars.
        int length12 = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int[] words12 = {828042674, -573405363, -27103138, -1618733400, -2021120500, -745286488, -765719813, 1771200253, 133914313, -2122026010, -1736655774, -1344190927};
        Object[] out12 = new Object[1];
        decodeWords(length12, words12, out12);
        ERROR_CODE_12 = ((String) out12[0]).intern();

        // The same shift gives 41 of the 44 chars from 22 words for any tap timeout under 65536.
        int length13 = 41 - (ViewConfiguration.getTapTimeout() >> 16);
        int[] words13 = {-1391847493, -311026144, 335704555, -1217485259, -831738404, 925195917, -1382840479, -2038234199, 105901240, -482171836, 889022857, -1893852595, 24663968, -1759388914, -211665276, -46898983, -704787631, -2009351070, 1427449721, -434772677, -1310895312, 850416745};
        Object[] out13 = new Object[1];
        decodeWords(length13, words13, out13);
        ERROR_CODE_13 = ((String) out13[0]).intern();

        int length14 = TextUtils.indexOf("", "", 0) + 32;
        int[] words14 = {-1391847493, -311026144, 335704555, -1217485259, -831738404, 925195917, -1382840479, -2038234199, 105901240, -482171836, -246407287, 433119044, -2123822894, 2066229997, -492254887, 1660401906};
        Object[] out14 = new Object[1];
        decodeWords(length14, words14, out14);
        ERROR_CODE_14 = ((String) out14[0]).intern();

        // With the shift at 0 this keeps 43 of the 44 decoded chars.
        int length15 = 43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int[] words15 = {-1391847493, -311026144, 335704555, -1217485259, -831738404, 925195917, -1382840479, -2038234199, -1896093575, -2045022127, 585765868, -1773358363, 58037396, -89008271, 1970675058, -1247195511, -219113218, -1202716583, 732864793, 303430261, 757596020, 518406652};
        Object[] out15 = new Object[1];
        decodeWords(length15, words15, out15);
        ERROR_CODE_15 = ((String) out15[0]).intern();

        // Again 127, since getPackedPositionType(0L) is 0.
        int offset16 = 127 - ExpandableListView.getPackedPositionType(0L);
        byte[] bytes16 = {-126, -118, -114, -97, -116, -123, -117, -118, -114, -122, -117, -119, -120, -126, -121, -116, -123, -117, -118, -119, -126, -125, -120, -126, -121, -126, -122, -123, -124, -125, -126, -127};
        Object[] out16 = new Object[1];
        decodeBytes(offset16, bytes16, null, null, out16);
        ERROR_CODE_16 = ((String) out16[0]).intern();

        // Color.alpha(0) is 0, giving an offset of 127.
        int offset17 = Color.alpha(0) + 127;
        byte[] bytes17 = {-126, -111, -109, -117, -105, -105, -123, -119, -108, -95, -126, -115, -116, -114, -96, -125, -121, -116, -123, -117, -118, -119, -126, -125, -120, -126, -121, -126, -122, -123, -124, -125, -126, -127};
        Object[] out17 = new Object[1];
        decodeBytes(offset17, bytes17, null, null, out17);
        ERROR_CODE_17 = ((String) out17[0]).intern();

        int nextSeed = controlFlowSeed + 3;
        controlFlowState = nextSeed % 128;
        if (nextSeed % 2 != 0) {
            int fallback = 5 / 0;
        }
    }

    // Decodes an obfuscated string from packed 32-bit words; the result is stored in outResult[0]
    private static void decodeWords(int length, int[] words, Object[] outResult) {
        // Each pass consumes two words, so words.length must be even, or reading index d + 1
        // fails. length must not exceed twice words.length, or the String constructor throws.
        String result;
        // The loop writes the static fields b, c and d, so the lock keeps two callers from
        // overwriting each other's state.
        synchronized (RtlSpacingHelper.a) {
            char[] temp = new char[4];
            char[] out = new char[words.length << 1];
            // A copy is used so that any change made through roundKeyCopy stays local, and each
            // decode starts from the same shared keys.
            int[] roundKeyCopy = roundKeys.clone();
            RtlSpacingHelper.d = 0;
            while (RtlSpacingHelper.d < words.length) {
                // The char casts keep the low 16 bits of each half, so rejoining them rebuilds the
                // original bit patterns of the two words.
                temp[0] = (char) (words[RtlSpacingHelper.d] >> 16);
                temp[1] = (char) words[RtlSpacingHelper.d];
                temp[2] = (char) (words[RtlSpacingHelper.d + 1] >> 16);
                temp[3] = (char) words[RtlSpacingHelper.d + 1];
                RtlSpacingHelper.b = (temp[0] << 16) + temp[1];
                RtlSpacingHelper.c = (temp[2] << 16) + temp[3];
                RtlSpacingHelper.a$s29(roundKeyCopy);
                // Sixteen rounds follow. In each, b is XORed with that round's key and passed
                // through b$s30, the result is XORed into c, and then the halves swap.
                for (int roundIndex = 0; roundIndex < 16; roundIndex++) {
                    RtlSpacingHelper.c = RtlSpacingHelper.b$s30(RtlSpacingHelper.b ^= roundKeyCopy[roundIndex]) ^ RtlSpacingHelper.c;
                    int roundSwap = RtlSpacingHelper.b;
                    RtlSpacingHelper.b = RtlSpacingHelper.c;
                    RtlSpacingHelper.c = roundSwap;
                }
                // This swap cancels the swap from the last round, after which keys 16 and 17 are
                // XORed in. All 18 entries of roundKeys are used.
                int swapTemp = RtlSpacingHelper.b;
                RtlSpacingHelper.b = RtlSpacingHelper.c;
                RtlSpacingHelper.c = swapTemp;
                RtlSpacingHelper.c = swapTemp ^ roundKeyCopy[16];
                RtlSpacingHelper.b ^= roundKeyCopy[17];
                // The unsigned shift takes the upper 16 bits without sign fill before each half
                // becomes a char.
                temp[0] = (char) (RtlSpacingHelper.b >>> 16);
                temp[1] = (char) RtlSpacingHelper.b;
                temp[2] = (char) (RtlSpacingHelper.c >>> 16);
                temp[3] = (char) RtlSpacingHelper.c;
                RtlSpacingHelper.a$s29(roundKeyCopy);
                // Word index d maps to char index 2d. Words d and d + 1 fill chars 2d through 2d +
                // 3.
                out[RtlSpacingHelper.d << 1] = temp[0];
                out[(RtlSpacingHelper.d << 1) + 1] = temp[1];
                out[(RtlSpacingHelper.d << 1) + 2] = temp[2];
                out[(RtlSpacingHelper.d << 1) + 3] = temp[3];
                RtlSpacingHelper.d += 2;
            }
            // Only the first length chars are kept, which drops the trailing chars of the last
            // block.
            result = new String(out, 0, length);
        }
        // The result is handed back through the one-element array after the lock is released.
        outResult[0] = result;
    }

    // Decodes an obfuscated string through the char table, reading the indices in reverse order
    private static void decodeBytes(int offset, byte[] bytes, int[] ints, char[] chars, Object[] outResult) {
        // The table and shift are copied to locals before locking, so the whole loop uses one
        // consistent pair.
        char[] localBackup = charTable;
        int localShiftValue = charShift;
        String resultString;
        Object mutex = StringDecodeState.lock;
        synchronized (mutex) {
            // initTables sets both flags to true, so during class setup this branch runs and the
            // null ints and chars arguments are never read.
            if (decodeFromBytes) {
                char[] charsBuffer = new char[bytes.length];
                StringDecodeState.length = bytes.length;
                StringDecodeState.index = 0;
                while (StringDecodeState.index < StringDecodeState.length) {
                    // Input is read from the end, so output char i comes from input position
                    // length - 1 - i. Each value plus offset must fall within charTable's 33
                    // slots, for example -126 + 127 gives index 1.
                    int value = bytes[StringDecodeState.length - 1 - StringDecodeState.index];
                    // The table entry minus charShift is cast to the output char.
                    charsBuffer[StringDecodeState.index] = (char) (localBackup[value + offset] - localShiftValue);
                    StringDecodeState.index++;
                }

                resultString = new String(charsBuffer);
            }
            else if (decodeFromChars) {
                char[] charsBuffer = new char[chars.length];
                StringDecodeState.length = chars.length;
                StringDecodeState.index = 0;
                while (StringDecodeState.index < StringDecodeState.length) {
                    int value = chars[StringDecodeState.length - 1 - StringDecodeState.index];
                    // This branch subtracts the offset instead of adding it.
                    charsBuffer[StringDecodeState.index] = (char) (localBackup[value - offset] - localShiftValue);
                    StringDecodeState.index++;
                }

                resultString = new String(charsBuffer);
            }
            else {
                char[] output1 = new char[ints.length];
                StringDecodeState.length = ints.length;
                StringDecodeState.index = 0;
                while (StringDecodeState.index < StringDecodeState.length) {
                    int value = ints[StringDecodeState.length - 1 - StringDecodeState.index];
                    output1[StringDecodeState.index] = (char) (localBackup[value - offset] - localShiftValue);
                    StringDecodeState.index++;
                }
                resultString = new String(output1);
            }
        }
        outResult[0] = resultString;
    }

    /**
     * Fills 18 round keys, 16 for the rounds and 2 for the final XOR. It also fills the 33-entry
     * char table and sets the shift that is subtracted from every looked-up entry.
     */
    static void initTables()
    {
        roundKeys = new int[] {
                1165990261, -2045316293, -120652645, -479007980, 1548109955, 1474097236, 272053904, -157543021, -129331775, 261119928,
                802321299, 2074199666, 672565506, 1620154016, 1013653496, -545207711, -2075298530, -291950763
        };
        charTable = new char[] {
                333, 351, 349, 317, 361, 364, 296, 370, 362, 366,
                355, 360, 353, 347, 367, 282, 358, 350, 348, 359,
                325, 371, 365, 294, 368, 372, 315, 352, 357, 329,
                318, 354, 323
        };
        // With decodeFromBytes true, decodeBytes never reaches the other two branches.
        decodeFromBytes = true;
        decodeFromChars = true;
        charShift = 250;
    }

    /**
     * Final and set by every constructor, so each instance keeps one value for its whole lifetime.
     */
    private final int retriesLeftCounter;

}
