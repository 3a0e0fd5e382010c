package o;

/**
 * The lock and scratch words of the string decoding in IbanCopyPasteHandler; its key step and
 * round function are RtlSpacingHelper's (the same ones under the names that code calls).
 */
public final class StringCipher {
    public static final Object lock = RtlSpacingHelper.lock;
    public static int index;
    public static int left;
    public static int right;

    public static void permuteKey(int[] key) {
        RtlSpacingHelper.reverse(key);
    }

    public static int feistel(int word) {
        return RtlSpacingHelper.mixWord(word);
    }
}
