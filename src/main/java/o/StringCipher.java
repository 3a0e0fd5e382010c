package o;

/**
 * The lock and scratch words of the string decoding in IbanCopyPasteHandler; its key step and
 * round function are RtlSpacingHelper's (the same ones under the names that code calls). GifService's
 * decoding shares the holder; its first step (the key's bits move the four header chars to the
 * front) is the tree's CharPermuter.permuteChars.
 */
public final class StringCipher {
    public static final Object lock = RtlSpacingHelper.lock;
    public static int index;
    public static int left;
    public static int right;
    public static int offset;

    public static void permuteKey(int[] key) {
        RtlSpacingHelper.reverse(key);
    }

    public static char[] unpack(long key, char[] chars, int bit) {
        return app.CharPermuter.permuteChars(key, chars, bit);
    }

    public static int feistel(int word) {
        return RtlSpacingHelper.mixWord(word);
    }
}
