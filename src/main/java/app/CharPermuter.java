/*
 * Reorders a char array into two groups chosen by the bits of a mask.
 */
package app;

public final class CharPermuter {
    public static int length;
    public static int cursor;
    public static final Object lock;

    static {
        lock = new Object();
    }

    public static char[] permuteChars(long mask, char[] chars, int bit) {
        char[] result = new char[chars.length];
        int rightIndex = 4;
        int leftIndex = 0;
        for (int index = 0; index < chars.length; ++index) {
            // Example with six chars, mask 1 and bit 1: chars[0] goes to slot 0, chars[1] and
            // chars[2] fill slots 4 and 5, and once the right side is full chars[3] to chars[5]
            // take slots 1 to 3.
            if ((mask >>> index & 1) == bit && leftIndex < 4 || rightIndex >= result.length) {
                result[leftIndex] = chars[index];
                ++leftIndex;
                continue;
            }
            result[rightIndex] = chars[index];
            ++rightIndex;
        }
        return result;
    }
}
