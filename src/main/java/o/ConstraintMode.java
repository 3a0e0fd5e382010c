/*
 * Treats the ints 1 to 5 like enum entries: VALUES lists them in order, toIndex maps one to its
 * position, and nameOf maps it to its text.
 */
package o;

public abstract class ConstraintMode {
    public static final int EXCEEDS_PAD = 5;
    public static final int NEVER = 3;
    public static final int NORMAL = 1;
    public static final int NOT_NEGATIVE = 4;
    public static final int ALWAYS = 2;
    private static int[] VALUES = new int[]{NORMAL, ALWAYS, NEVER, NOT_NEGATIVE, EXCEEDS_PAD};

    public static int[] copyValues() {
        int[] iArr = new int[5];
        System.arraycopy(VALUES, 0, iArr, 0, 5);
        return iArr;
    }

    /**
     * Zero counts as no value and ends in a NullPointerException from throw null; otherwise, for
     * example, NEVER (3) gives index 2.
     */
    public static int toIndex(int i) {
        if (i != 0) {
            return i - 1;
        }
        throw null;
    }

    public static String nameOf(int i) {
        if (i == NORMAL) {
            return "NORMAL";
        }
        if (i == ALWAYS) {
            return "ALWAYS";
        }
        if (i == NEVER) {
            return "NEVER";
        }
        if (i == NOT_NEGATIVE) {
            return "NOT_NEGATIVE";
        }
        if (i == EXCEEDS_PAD) {
            return "EXCEEDS_PAD";
        }
        // Any unknown value, zero included, gives the text "null".
        return "null";
    }
}
