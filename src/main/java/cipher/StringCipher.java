package cipher;

import app.CharPermuter;

/**
 * The lock and scratch words of the string decoding in UofConnectionResponseInfoJsonAdapter; its first
 * step (the key's bits move the four header chars to the front) is the tree's CharPermuter.permuteChars.
 */
public final class StringCipher {
    public static final Object lock = CharPermuter.lock;
    public static int index;
    public static long offset;

    public static char[] decode(long key, char[] chars, int bit) {
        return CharPermuter.permuteChars(key, chars, bit);
    }
}
