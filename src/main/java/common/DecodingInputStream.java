/*
 * Wraps a stream and decodes it in fixed blocks of 4 to 8 bytes, XORing each block with one of
 * four key words that StreamKeys advances before every block. fillBuffer keeps one byte of
 * look-ahead so it knows when the current block is the last one. It then trims that block by the
 * padding count stored in its final byte. available, both read methods and skip all call
 * fillBuffer first and then serve bytes from buffer between position and limit. Mark and reset are
 * not supported.
 */
package common;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecodingInputStream extends FilterInputStream {
    private final int blockSize;
    private byte[] buffer;
    /**
     * Integer.MAX_VALUE means no look-ahead byte has been read yet. Afterwards the field holds the
     * byte following the current block, or -1 at end of input.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Chooses which of the four key words decodes the next block; it cycles 0, 1, 2, 3, 0.
     */
    private short keyIndex;
    private long[] keys;
    private long[] keySchedule;
    private int position;
    private int limit;

    public DecodingInputStream(InputStream inputStream, int key1, int key2, short size, int key3, int mask) throws IOException {
        super(inputStream);
        // Clamps the block size to 4..8, e.g. 2 becomes 4, 16 becomes 8 and 6 stays 6.
        this.blockSize = Math.min(Math.max((int) size, 4), 8);
        this.buffer = new byte[this.blockSize];
        this.keys = new long[4];
        this.keySchedule = new long[4];
        // Setting position equal to blockSize makes the first read load a block.
        this.position = this.blockSize;
        this.limit = this.blockSize;
        // Both key arrays come from the constructor arguments XORed with mask; the block size also
        // feeds into the first one.
        this.keys = StreamKeys.create(key1 ^ mask, this.blockSize ^ mask);
        this.keySchedule = StreamKeys.create(key2 ^ mask, key3 ^ mask);
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return this.limit - this.position;
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        int pos = this.position;
        if (pos >= this.limit) {
            return -1;
        }
        byte[] data = this.buffer;
        this.position = pos + 1;
        return data[pos] & 255;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int end = offset + length;
        int index = offset;
        while (index < end) {
            fillBuffer();
            int pos = this.position;
            if (pos >= this.limit) {
                // Returns -1 only if nothing was copied; otherwise the count copied. For example,
                // with offset 0 and length 10 and input ending after 3 bytes, index is 3 and 10 -
                // (10 - 3) gives 3.
                return index == offset ? -1 : length - (end - index);
            }
            byte[] data = this.buffer;
            this.position = pos + 1;
            target[index] = data[pos];
            index++;
        }
        return length;
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = 0;
        while (skipped < count && read() != -1) {
            skipped++;
        }
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    // Reads and decodes the next block once the current one is used up; returns the readable limit.
    private int fillBuffer() throws IOException {
        // The first call primes the look-ahead byte.
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = in.read();
        }
        if (this.position == this.blockSize) {
            byte[] data = this.buffer;
            int first = this.nextByte;
            data[0] = (byte) first;
            // A negative byte here means the source ended exactly where a new block would start,
            // which is reported as IllegalStateException rather than -1.
            if (first < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            // in.read may return fewer bytes than requested, so reading repeats until the block is
            // full or the source stops.
            do {
                int read = in.read(this.buffer, filled, this.blockSize - filled);
                if (read <= 0) {
                    break;
                }
                filled += read;
            } while (filled < this.blockSize);
            // The total input length must be a multiple of the block size; a partial block is
            // rejected.
            if (filled < this.blockSize) {
                throw new IllegalStateException("unexpected block size");
            }
            decodeBlock();
            // Reading one byte beyond the block reveals whether this is the final block, which
            // decides whether padding is trimmed.
            int following = this.nextByte = in.read();
            this.position = 0;
            int end;
            // Example: with blockSize 8 and a final byte of 3, limit is 5, so only bytes 0 to 4
            // are returned.
            if (following < 0) {
                // The last block ends with the number of padding bytes.
                end = this.blockSize - (this.buffer[this.blockSize - 1] & 255);
            } else {
                end = this.blockSize;
            }
            this.limit = end;
        }
        return this.limit;
    }

    /**
     * Byte i is XORed with bits 8*i to 8*i+7 of the current key word; for example, i = 2 uses bits
     * 16 to 23. The key index then wraps after every four blocks.
     */
    private void decodeBlock() {
        StreamKeys.advance(this.keys, this.keySchedule, this.keyIndex);
        for (int i = 0; i < this.blockSize; i++) {
            byte[] data = this.buffer;
            data[i] = (byte) (data[i] ^ ((this.keys[this.keyIndex] >> (i << 3)) & 255L));
        }
        this.keyIndex = (short) ((this.keyIndex + 1) % 4);
    }
}
