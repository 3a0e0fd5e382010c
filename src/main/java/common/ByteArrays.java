package common;

/**
 * Byte values as the pairing keeps and sends them (the beacon's challenge and responses): lower-case hex.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
