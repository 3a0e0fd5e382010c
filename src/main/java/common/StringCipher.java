package common;

import o.RtlSpacingHelper;

/**
 * The lock and scratch words of the string decoding in IdentificationAddressFragment; its key step
 * and round function are RtlSpacingHelper's (the same ones under the names that code calls).
 */
public final class StringCipher {
    public static final Object lock = RtlSpacingHelper.lock;
    public static int firstCounter;
    public static int secondCounter;
    public static int thirdCounter;

    public static void reverse(int[] key) {
        RtlSpacingHelper.reverse(key);
    }

    public static int mixWord(int word) {
        return RtlSpacingHelper.mixWord(word);
    }
}
