package o;

public class ByteMasker {
    // XORs every byte whose index bit is set in the mask with the key.
    public static void xorMasked(byte[] data, byte key, long mask) {
        for (int i = 0; i < data.length; i++) {
            // For index 64 and beyond the shift wraps modulo 64, so bytes there are masked by the
            // bit of index mod 64; for example index 65 uses bit 1.
            if (((1L << i) & mask) != 0L) {
                data[i] = (byte) (data[i] ^ key);
            }
        }
    }
}
