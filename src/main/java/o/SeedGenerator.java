/*
 * Fills a four-long seed state from two ints, then updates it in place one slot per step using
 * modular multiply-and-carry arithmetic.
 */
package o;

public class SeedGenerator {
    static long[] createSeedState(int high, int low) {
        long[] state = new long[4];
        // Masking low keeps its sign from filling the high word: high 1 and low -1 give
        // 0x1FFFFFFFF, not -1.
        state[0] = ((high & 0xFFFFFFFFL) << 32) | (4294967295L & low);
        for (int index = 1; index < 4; index++) {
            state[index] = initialValue(state[index - 1], index);
        }
        return state;
    }

    private static long initialValue(long previous, int index) {
        return computeStep(previous, 1812433253L, 30, index);
    }

    static void mixState(long[] values, long[] carries, int step) {
        long product = values[step % 4] * 2147483085L;
        int carryIndex = (step + 2) % 4;
        long mixed = (product + carries[carryIndex]) % 2147483647L;
        int targetIndex = (step + 3) % 4;
        // Computed before the next line overwrites values[targetIndex], because the carry uses
        // that old value.
        carries[targetIndex] = ((values[targetIndex] * 2147483085L) + carries[carryIndex]) / 2147483647L;
        values[targetIndex] = mixed;
    }

    private static long computeStep(long value, long multiplier, int shift, int increment) {
        return ((value ^ value >> shift) * multiplier) + increment;
    }
}
