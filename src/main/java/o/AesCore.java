/*
 * Builds AES lookup tables once in the static initializer using GF(2^8) arithmetic: the S-box and
 * its inverse, four byte-rotated tables of inverse column-mix multiples, and ten round constants.
 * initSBox must run first because the word tables are indexed through the S-box.
 * expandEncryptionKey turns a 16-byte key into the round-key schedule, and createDecryptionKey
 * reverses that schedule and mixes its inner round keys through the tables. splitBits is
 * independent of the rest and cuts an int into 2-bit fields.
 */
package o;

public class AesCore {
    static final byte[] sBox = new byte[256];
    static final byte[] inverseSBox = new byte[256];
    static final int[] te0 = new int[256];
    static final int[] te1 = new int[256];
    static final int[] te2 = new int[256];
    static final int[] te3 = new int[256];
    static final int[] roundConstants = new int[10];

    static {
        initSBox();
        for (int i = 0; i < 256; i++) {
            int index = sBox[i] & 255;
            inverseSBox[index] = (byte) i;
            // multiples of i in GF(2^8)
            int times2 = i << 1;
            // Doubling in GF(2^8): a result of 256 or more is reduced by XOR with 283, e.g. i =
            // 128 gives 256, then 256 ^ 283 = 27.
            if (times2 >= 256) {
                times2 ^= 283;
            }
            int times4 = times2 << 1;
            if (times4 >= 256) {
                times4 ^= 283;
            }
            int times8 = times4 << 1;
            if (times8 >= 256) {
                times8 ^= 283;
            }
            int times9 = times8 ^ i;
            // From high byte to low the word holds 14, 9, 13 and 11 times i, since multiples
            // combine by XOR: 2^4^8 = 14, 9^4 = 13 and 9^2 = 11.
            int word = ((times2 ^ (times4 ^ times8)) << 24) | (times9 << 16) | ((times9 ^ times4) << 8) | (times9 ^ times2);
            // Stored under sBox[i] rather than i, so looking up a table at sBox[b] yields the
            // multiples of b itself; invertKeySchedule relies on this.
            te0[index] = word;
            te1[index] = (word >>> 8) | (word << 24);
            te2[index] = (word >>> 16) | (word << 16);
            te3[index] = (word << 8) | (word >>> 24);
        }
        initRoundConstants(283);
    }

    static int[] expandEncryptionKey(byte[] key, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] schedule = new int[(rounds + 1) * 4];
        int countdown = 0;
        int offset = 0;
        for (int word = 0; word < 4; word++) {
            schedule[word] = (key[offset] << 24) | ((key[offset + 1] & 255) << 16) | ((key[offset + 2] & 255) << 8) | (key[offset + 3] & 255);
            offset += 4;
        }
        int position = 4;
        int roundIndex = 0;
        while (position < schedule.length) {
            int temp = schedule[position - 1];
            // countdown is 0 at position 4 and at every fourth word after it, each time consuming
            // the next round constant; with only 10 constants, rounds above 10 run past the array.
            if (countdown == 0) {
                byte[] box = sBox;
                // Rotates the previous word left by one byte and substitutes each byte: bytes 2, 1
                // and 0 move up one lane and byte 3 lands in the low byte.
                int substituted = (box[(temp >>> 16) & 255] << 24) | ((box[(temp >>> 8) & 255] & 255) << 16) | ((box[temp & 255] & 255) << 8);
                temp = ((box[temp >>> 24] & 255) | substituted) ^ roundConstants[roundIndex];
                countdown = 4;
                roundIndex++;
            }
            schedule[position] = schedule[position - 4] ^ temp;
            position++;
            countdown--;
        }
        return schedule;
    }

    static int[] createDecryptionKey(byte[] key, int rounds) throws IllegalArgumentException {
        return invertKeySchedule(key, expandEncryptionKey(key, rounds), rounds);
    }

    private static int[] invertKeySchedule(byte[] key, int[] schedule, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int target = 4;
        int[] inverse = new int[(rounds + 1) * 4];
        int source = rounds * 4;
        inverse[0] = schedule[source];
        inverse[1] = schedule[source + 1];
        inverse[2] = schedule[source + 2];
        inverse[3] = schedule[source + 3];
        source -= 4;
        for (int round = 1; round < rounds; round++) {
            int[] table0 = te0;
            byte[] box = sBox;
            int[] table1 = te1;
            int[] table2 = te2;
            int[] table3 = te3;
            int word0 = schedule[source];
            // Each byte goes through the S-box and then its table, which applies the inverse
            // column mix to the round-key word; this is done for every round key except the first
            // and last.
            inverse[target] = table0[box[word0 >>> 24] & 255] ^ table1[box[(word0 >>> 16) & 255] & 255] ^ table2[box[(word0 >>> 8) & 255] & 255] ^ table3[box[word0 & 255] & 255];
            int word1 = schedule[source + 1];
            inverse[target + 1] = table0[box[word1 >>> 24] & 255] ^ table1[box[(word1 >>> 16) & 255] & 255] ^ table2[box[(word1 >>> 8) & 255] & 255] ^ table3[box[word1 & 255] & 255];
            int word2 = schedule[source + 2];
            inverse[target + 2] = table0[box[word2 >>> 24] & 255] ^ table1[box[(word2 >>> 16) & 255] & 255] ^ table2[box[(word2 >>> 8) & 255] & 255] ^ table3[box[word2 & 255] & 255];
            int word3 = schedule[source + 3];
            inverse[target + 3] = table0[box[word3 >>> 24] & 255] ^ table1[box[(word3 >>> 16) & 255] & 255] ^ table2[box[(word3 >>> 8) & 255] & 255] ^ table3[box[word3 & 255] & 255];
            source -= 4;
            target += 4;
        }
        // After rounds - 1 steps, source is back at 0, so the original key words end the schedule
        // unchanged.
        inverse[target] = schedule[source];
        inverse[target + 1] = schedule[source + 1];
        inverse[target + 2] = schedule[source + 2];
        inverse[target + 3] = schedule[source + 3];
        return inverse;
    }

    public static byte[][] splitBits(int value) {
        byte[][] parts = new byte[4][];
        for (int index = 0; index < 4; index++) {
            // index << 3 selects byte 0 to 3 from the low end; e.g. byte 27 becomes {3, 2, 1, 0},
            // with the low bit pair first.
            int shifted = value >>> (index << 3);
            parts[index] = new byte[]{(byte) (shifted & 3), (byte) ((shifted >> 2) & 3), (byte) ((shifted >> 4) & 3), (byte) ((shifted >> 6) & 3)};
        }
        return parts;
    }

    private static void initSBox() {
        // Both start at 1 and stay field inverses of each other: each pass multiplies product by 3
        // and divides quotient by 3.
        byte product = 1;
        byte quotient = 1;
        int index;
        do {
            // product *= 3
            product = (byte) (((product & 128) != 0 ? 27 : 0) ^ ((product << 1) ^ product));
            // quotient /= 3
            byte step1 = (byte) (quotient ^ (quotient << 1));
            byte step2 = (byte) (step1 ^ (step1 << 2));
            byte step3 = (byte) (step2 ^ (step2 << 4));
            quotient = (byte) (step3 ^ ((step3 & 128) != 0 ? 9 : 0));
            byte[] box = sBox;
            // 3 generates all 255 nonzero bytes, so the loop visits each one once and stops when
            // product returns to 1.
            index = product & 255;
            box[index] = (byte) (quotient ^ 99 ^ rotateByte(quotient, 1) ^ rotateByte(quotient, 2) ^ rotateByte(quotient, 3) ^ rotateByte(quotient, 4));
        } while (index != 1);
        sBox[0] = 99;
    }

    private static void initRoundConstants(int polynomial) {
        roundConstants[0] = 1 << 24;
        int value = 1;
        for (int index = 1; index < 10; index++) {
            value <<= 1;
            if (value >= 256) {
                value ^= polynomial;
            }
            roundConstants[index] = value << 24;
        }
    }

    private static int rotateByte(byte value, int shift) {
        int bits = value & 255;
        // Bits above bit 7 are not masked here, e.g. 128 rotated by 1 gives 257; the byte cast in
        // initSBox drops them.
        return (bits << shift) | (bits >> (8 - shift));
    }
}
