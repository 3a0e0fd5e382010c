package o;

import app.CharPermuter;

/**
 * The lock and scratch words of the string decoding in EditTextFocusListener; its first step (the key's
 * bits move the four header chars to the front) is the tree's CharPermuter.permuteChars.
 */
public final class CharDecoder {
    public static final Object lock = CharPermuter.lock;
    public static int position;
    public static int step;

    public static char[] transform(long key, char[] chars, int bit) {
        return CharPermuter.permuteChars(key, chars, bit);
    }
}
