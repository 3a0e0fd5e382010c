/*
 * Reads an InputStream to its end and returns the content as a byte array; the stored Context is
 * not used by readAllBytes, which is static.
 */
package o;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamReader {

    public Context context;

    public StreamReader(Context context) {
        this.context = context;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        final int bufLen = 4 * 0x1000; // 16KB
        byte[] buf = new byte[bufLen];
        int readLen;

        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            // Reads in 16 KiB chunks until read returns -1, keeping the whole content in memory.
            while ((readLen = inputStream.read(buf, 0, bufLen)) != -1)
                outputStream.write(buf, 0, readLen);

            outputStream.flush();
            // The input stream is closed only after it was read completely
            inputStream.close();
            return outputStream.toByteArray();
        }
    }
}
