package o;

public final class RtlSpacingHelper {
    public static int firstCounter;
    public static final Object lock = new Object();
    public static int secondCounter;
    public static int thirdCounter;
    // The same lock, scratch words and round steps under the names CertificateEncoder and SecCoreException use.
    public static final Object a = lock;
    public static int b;
    public static int c;
    public static int d;

    public static void a$s29(int[] values) {
        reverse(values);
    }

    public static int b$s30(int i) {
        return mixWord(i);
    }

    public static void reverse(int[] values) {
        // Integer division leaves the middle element of an odd-length array in place; empty and
        // one-element arrays are left unchanged.
        int length = values.length / 2;
        for (int i = 0; i < length; i++) {
            int tmp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = tmp;
        }
    }

    // Round function: each byte of the word selects an entry from one of the four substitution tables.
    public static int mixWord(int i) {
        getResourceTypeName cipher = getResourceTypeName.instance;
        // Add, xor, add: the order matters, since addition wraps at 32 bits and does not
        // distribute over xor. The top byte needs no mask because >>> fills with zeros.
        return ((cipher.sBoxes[0][i >>> 24] + cipher.sBoxes[1][(i >>> 16) & 255])
                ^ cipher.sBoxes[2][(i >>> 8) & 255])
                + cipher.sBoxes[3][i & 255];
    }
}
