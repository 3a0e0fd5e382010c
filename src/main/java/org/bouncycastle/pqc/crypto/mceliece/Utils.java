/*
 * Maps a digest name to a new Bouncy Castle Digest, returning SHA-1, SHA-224, SHA-256, SHA-384 or
 * SHA-512 implementations and throwing IllegalArgumentException for any other name. Three names
 * are string literals; the two others are built at call time by decodeString and then compared.
 * decodeString reads the static table and modulus and keeps its loop state in static DecoderState
 * fields, so it runs under DecoderState.lock.
 */
package org.bouncycastle.pqc.crypto.mceliece;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import decoding.DecoderState;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;

class Utils
{
    /**
     * Treated as a modulus-by-modulus grid indexed by row * modulus + column, so a lookup needs at
     * least modulus * modulus entries.
     */
    public static char[] table = {};
    public static char modulus = 3;
    private static int lastValue;

    // Decodes an encoded character array with the shared table and stores the result in output[0].
    private static void decodeString(byte key, int length, char[] input, Object[] output) {
        String decoded;
        // The lock is needed because index, first, second and the row and column fields are
        // static; concurrent calls would otherwise overwrite each other's loop state.
        synchronized (DecoderState.lock) {
            char[] localTable = table;
            char mod = modulus;
            char[] result = new char[length];
            int evenLength;
            // An odd length leaves the last char without a partner, so it is only shifted back by
            // key. For example, length 5 gives evenLength 4 and result[4] = input[4] - key.
            if (length % 2 != 0) {
                evenLength = length - 1;
                result[evenLength] = (char) (input[evenLength] - key);
            } else {
                evenLength = length;
            }
            if (evenLength > 1) {
                DecoderState.index = 0;
                while (DecoderState.index < evenLength) {
                    DecoderState.first = input[DecoderState.index];
                    DecoderState.second = input[DecoderState.index + 1];
                    // Equal chars in a pair are not looked up in the grid; both are just shifted
                    // back by key.
                    if (DecoderState.first == DecoderState.second) {
                        result[DecoderState.index] = (char) (DecoderState.first - key);
                        result[DecoderState.index + 1] = (char) (DecoderState.second - key);
                    } else {
                        // Grid position of each char: with mod 3, char 7 gives row 2, column 1.
                        DecoderState.firstRow = DecoderState.first / mod;
                        DecoderState.firstColumn = DecoderState.first % mod;
                        DecoderState.secondRow = DecoderState.second / mod;
                        DecoderState.secondColumn = DecoderState.second % mod;
                        // Same column: each row moves back one and wraps. Adding mod - 1 keeps the
                        // value non-negative, so with mod 3, row 0 becomes (0 + 2) % 3 = 2.
                        if (DecoderState.firstColumn == DecoderState.secondColumn) {
                            DecoderState.firstRow = (DecoderState.firstRow + mod - 1) % mod;
                            DecoderState.secondRow = (DecoderState.secondRow + mod - 1) % mod;
                            int index1 = DecoderState.firstRow * mod + DecoderState.firstColumn;
                            int index2 = DecoderState.secondRow * mod + DecoderState.secondColumn;
                            result[DecoderState.index] = localTable[index1];
                            result[DecoderState.index + 1] = localTable[index2];
                        } else if (DecoderState.firstRow == DecoderState.secondRow) {
                            DecoderState.firstColumn = (DecoderState.firstColumn + mod - 1) % mod;
                            DecoderState.secondColumn = (DecoderState.secondColumn + mod - 1) % mod;
                            int index1 = DecoderState.firstRow * mod + DecoderState.firstColumn;
                            int index2 = DecoderState.secondRow * mod + DecoderState.secondColumn;
                            result[DecoderState.index] = localTable[index1];
                            result[DecoderState.index + 1] = localTable[index2];
                        } else {
                            // Different row and column: each char takes its own row and the other
                            // char's column.
                            int index1 = DecoderState.firstRow * mod + DecoderState.secondColumn;
                            int index2 = DecoderState.secondRow * mod + DecoderState.firstColumn;
                            result[DecoderState.index] = localTable[index1];
                            result[DecoderState.index + 1] = localTable[index2];
                        }
                    }
                    DecoderState.index += 2;
                }
            }
            // The XOR applies to every char, including the odd tail and equal pairs.
            for (int k = 0; k < length; k++) {
                result[k] ^= 0x359a;
            }
            decoded = new String(result);
        }
        // The string is returned through output[0], written after the lock is released.
        output[0] = decoded;
    }
    private static int counter = 1;

    static Digest getDigest(String digestName)
    {
        int i = counter + 111;
        lastValue = i % 128;
        int parity = i % 2;
        int flag = 0;
        byte key = (byte) (TextUtils.getOffsetAfter("", 0) + 106);
        int length = TextUtils.getCapsMode("", 0, 0) + 5;
        char[] input = {};
        Object[] output = new Object[1];
        decodeString(key, length, input, output);
        // The match is by content; this decoded name selects SHA1Digest.
        if (digestName.equals(((String) output[0]).intern())) {
            SHA1Digest digest = new SHA1Digest();
            int next = counter + 5;
            lastValue = next % 128;
            // The digest is returned directly only when counter + 5 is even.
            if (next % 2 == 0) {
                flag = 1;
            }

            if (flag != 0) {
                return digest;
            }
            // Dereferences null on purpose, so an odd counter ends in a NullPointerException.
            try {
                int length2 = ((Object[])null).length;
                return digest;
            } catch (Throwable raw_ex) {
                throw raw_ex;
            }
        }

        if (digestName.equals("SHA-224"))
        {
            return new SHA224Digest();
        }

        // The key and length for the second decoded name come from ViewConfiguration values
        // shifted right.
        byte key1 = (byte) (70 - (ViewConfiguration.getScrollBarSize() >> 8));
        int length1 = 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char[] input1 = {};
        Object[] output1 = new Object[1];
        decodeString(key1, length1, input1, output1);
        // This decoded name selects SHA256Digest.
        if (digestName.equals(((String) output1[0]).intern()))
        {
            return new SHA256Digest();
        }
        if (digestName.equals("SHA-384"))
        {
            return new SHA384Digest();
        }
        if (digestName.equals("SHA-512"))
        {
            return new SHA512Digest();
        }
        else
        {
            // equals is case-sensitive, so a name that differs from every branch only in case also
            // ends here.
            throw new IllegalArgumentException("unrecognised digest algorithm: "
                + digestName);
        }
    }
}
