/*
 * Wraps a byte stream made of 16-byte encrypted blocks and returns the decrypted bytes, with the
 * padding of the last block removed. The constructor expands the key into round keys through
 * CipherTables and inverts the index tables. ensureBlock then refills outputBlock by reading one
 * whole block plus one byte of lookahead and calling decryptBlock. read, skip and available serve
 * bytes from outputBlock between pos and limit, and these read methods share that state with no
 * locking. Marking is not supported, and mark and reset do nothing.
 */
package common;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
    /**
     * The inverse S-box and the four decryption tables are static references to CipherTables
     * arrays, and decryptBlock uses them on every block.
     */
    private static final byte[] inverseSbox = CipherTables.inverseSbox;
    private static final int[] decryptTable0 = CipherTables.decryptTable0;
    private static final int[] decryptTable1 = CipherTables.decryptTable1;
    private static final int[] decryptTable2 = CipherTables.decryptTable2;
    private static final int[] decryptTable3 = CipherTables.decryptTable3;
    /**
     * Holds the four 32-bit state words of the block being decrypted and is reused for each block.
     */
    private final int[] state = new int[4];
    private final byte[] inputBlock = new byte[16];
    private final byte[] outputBlock = new byte[16];
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet. Otherwise the field holds the
     * next byte of the underlying stream, or -1 at its end.
     */
    private int lookahead = Integer.MAX_VALUE;
    /**
     * pos and limit both start at 16, so the first read sees a used-up block and ensureBlock
     * decrypts one.
     */
    private int pos = 16;
    private int limit = 16;
    private final int rounds;
    private final int[] roundKeys;
    /**
     * invKeyIndex[r][c] names the state word whose byte r feeds output column c in each round.
     */
    private final byte[][] invKeyIndex;

    public DecryptingInputStream(InputStream inputStream, int rounds, byte[] key, byte[][] indexTables) {
        super(inputStream);
        this.rounds = rounds;
        // expandKey must supply at least 4*(rounds+1) words. decryptBlock uses 4 for the first
        // XOR, 4 in each of the rounds-1 loop passes and 4 in the final step, so rounds 10 needs
        // 44 words.
        this.roundKeys = CipherTables.expandKey(key, rounds);
        this.invKeyIndex = invertIndexTables(indexTables);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void mark(int readLimit) {
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    /**
     * Does nothing and throws nothing, so a caller that ignores markSupported just continues from
     * the current position.
     */
    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void reset() throws IOException {
    }

    // Builds the inverse permutation of each index table.
    private byte[][] invertIndexTables(byte[][] tables) {
        byte[][] inverted = new byte[tables.length][];
        for (int i = 0; i < tables.length; i++) {
            inverted[i] = new byte[tables[i].length];
            for (int j = 0; j < tables[i].length; j++) {
                // Each table must be a permutation of 0..length-1, or this throws
                // ArrayIndexOutOfBoundsException. For example, {2,0,1} inverts to {1,2,0}:
                // tables[0]=2 sets inverted[2]=0, tables[1]=0 sets inverted[0]=1, and tables[2]=1
                // sets inverted[1]=2.
                inverted[i][tables[i][j]] = (byte) j;
            }
        }
        return inverted;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        // ensureBlock decrypts a new block only when pos has reached 16. When pos equals a limit
        // below 16, the padded last block has been used up and -1 is returned.
        ensureBlock();
        int index = this.pos;
        if (index >= this.limit) {
            return -1;
        }
        byte[] block = this.outputBlock;
        this.pos = index + 1;
        return block[index] & 255;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Copies one byte at a time and may cross block boundaries. For example, length 10 with
        // only 4 bytes left returns 10-(10-4)=4, and -1 is returned only when nothing was copied.
        // Length 0 returns 0 without reading.
        int end = length + offset;
        int cursor = offset;
        while (cursor < end) {
            ensureBlock();
            int index = this.pos;
            if (index >= this.limit) {
                return cursor == offset ? -1 : length - (end - cursor);
            }
            byte[] block = this.outputBlock;
            this.pos = index + 1;
            buffer[cursor] = block[index];
            cursor++;
        }
        return length;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long count) throws IOException {
        // Skips by reading single bytes, so it stops early at the end of the data; a count of zero
        // or less returns 0.
        long skipped = 0;
        while (skipped < count && read() != -1) {
            skipped++;
        }
        return skipped;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int available() throws IOException {
        // May read from the underlying stream through ensureBlock. Counts only the bytes left in
        // the current decrypted block, not in later ones.
        ensureBlock();
        return this.limit - this.pos;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // FilterInputStream.close closes the wrapped stream.
        super.close();
    }

    // Decrypts the next 16-byte block once the current one is used up. One byte is
    // read ahead, so the last block is recognised and the padding length given by
    // its final byte is left out.
    private int ensureBlock() throws IOException {
        int next = this.lookahead;
        // The lookahead is fetched lazily on the first call only. Later calls reuse the byte that
        // was read after the previous block.
        if (next == Integer.MAX_VALUE) {
            next = this.in.read();
            this.lookahead = next;
        }
        if (this.pos == 16) {
            byte[] block = this.inputBlock;
            int newLimit = 0;
            // The lookahead byte becomes the first byte of the new block, so only 15 more bytes
            // are read.
            block[0] = (byte) next;
            if (next >= 0) {
                int filled = 1;
                // Loops because read may return fewer bytes than asked for; a result of 0 or -1
                // ends the loop.
                while (filled < 16) {
                    int read = this.in.read(this.inputBlock, filled, 16 - filled);
                    if (read <= 0) {
                        break;
                    }
                    filled += read;
                }
                // A short block throws IllegalStateException instead of returning partial data.
                if (filled < 16) {
                    throw new IllegalStateException("unexpected block size");
                }
                decryptBlock(this.inputBlock, 0, this.outputBlock, 0);
                // Reading one byte past the block tells whether this block is the last. Only the
                // last block has its final byte treated as the padding length.
                int following = this.in.read();
                this.lookahead = following;
                this.pos = 0;
                if (following >= 0) {
                    newLimit = 16;
                } else {
                    // For example, a final byte of 4 gives a limit of 12, so bytes 12 to 15 are
                    // never returned.
                    newLimit = 16 - (this.outputBlock[15] & 255);
                }
                this.limit = newLimit;
                return newLimit;
            }
            // Reached when pos is 16 but no further byte exists. This includes the first read of
            // an empty stream, so the input must hold at least one block.
            throw new IllegalStateException("unexpected block size");
        }
        // While the current block still has bytes, nothing is read and limit is returned
        // unchanged.
        return this.limit;
    }

    // Table-based block decryption; the state words of each column are picked
    // through the inverted index tables.
    private void decryptBlock(byte[] input, int inOffset, byte[] output, int outOffset) {
        int mask;
        int in1 = inOffset + 1;
        int byte0 = (input[inOffset] & 255) << 24;
        int in2 = in1 + 1;
        int byte1 = (input[in1] & 255) << 16;
        int in3 = in2 + 1;
        // Input bytes are packed big-endian into words: bytes 01 02 03 04 give word 0x01020304,
        // which is then XORed with round key 0.
        int word0 = byte0 | byte1 | ((input[in2] & 255) << 8) | (input[in3] & 255);
        int[] words = this.state;
        int[] keys = this.roundKeys;
        words[0] = word0 ^ keys[0];
        int in4 = in3 + 1;
        int byte4 = (input[in4] & 255) << 24;
        int in5 = in4 + 1;
        int upper1 = byte4 | ((input[in5] & 255) << 16);
        int in6 = in5 + 1;
        words[1] = (upper1 | ((input[in6] & 255) << 8) | (input[in6 + 1] & 255)) ^ keys[1];
        int in8 = in6 + 2;
        int byte8 = (input[in8] & 255) << 24;
        int in9 = in8 + 1;
        words[2] = (byte8 | ((input[in9] & 255) << 16) | ((input[in9 + 1] & 255) << 8) | (input[in9 + 2] & 255)) ^ keys[2];
        int in12 = in9 + 3;
        words[3] = (((input[in12] & 255) << 24) | ((input[in12 + 1] & 255) << 16) | ((input[in12 + 2] & 255) << 8) | (input[in12 + 3] & 255)) ^ keys[3];
        // keyIndex starts at 4 to skip the keys used in the first XOR; each loop pass uses the
        // next four keys.
        int keyIndex = 4;
        int round = 1;
        // Runs rounds-1 table rounds. The last round is done after the loop with the inverse S-box
        // and no tables.
        while (round < this.rounds) {
            int[] table0 = decryptTable0;
            int[] current = this.state;
            // Column c XORs table0 of the top byte of word invKeyIndex[0][c], table1 of the second
            // byte of word invKeyIndex[1][c], table2 and table3 likewise, and then one round key.
            int col0a = table0[current[this.invKeyIndex[0][0]] >>> 24];
            int[] table1 = decryptTable1;
            int col0b = col0a ^ table1[(current[this.invKeyIndex[1][0]] >>> 16) & 255];
            int[] table2 = decryptTable2;
            int col0c = col0b ^ table2[(current[this.invKeyIndex[2][0]] >>> 8) & 255];
            int[] table3 = decryptTable3;
            int col0d = col0c ^ table3[current[this.invKeyIndex[3][0]] & 255];
            int[] loopKeys = this.roundKeys;
            int keyIndex1 = keyIndex + 1;
            int col0 = col0d ^ loopKeys[keyIndex];
            int col1a = table0[current[this.invKeyIndex[0][1]] >>> 24];
            int col1b = col1a ^ table1[(current[this.invKeyIndex[1][1]] >>> 16) & 255];
            int col1c = col1b ^ table2[(current[this.invKeyIndex[2][1]] >>> 8) & 255];
            int col1d = col1c ^ table3[current[this.invKeyIndex[3][1]] & 255];
            int keyIndex2 = keyIndex1 + 1;
            int col1 = col1d ^ loopKeys[keyIndex1];
            int col2a = table0[current[this.invKeyIndex[0][2]] >>> 24];
            int col2b = col2a ^ table1[(current[this.invKeyIndex[1][2]] >>> 16) & 255];
            int col2c = col2b ^ table2[(current[this.invKeyIndex[2][2]] >>> 8) & 255];
            int col2d = col2c ^ table3[current[this.invKeyIndex[3][2]] & 255];
            int keyIndex3 = keyIndex2 + 1;
            int col2 = col2d ^ loopKeys[keyIndex2];
            int col3a = table0[current[this.invKeyIndex[0][3]] >>> 24];
            int col3b = col3a ^ table1[(current[this.invKeyIndex[1][3]] >>> 16) & 255];
            int col3c = col3b ^ table2[(current[this.invKeyIndex[2][3]] >>> 8) & 255];
            int col3d = col3c ^ table3[current[this.invKeyIndex[3][3]] & 255];
            keyIndex = keyIndex3 + 1;
            int col3 = col3d ^ loopKeys[keyIndex3];
            // All four columns are computed from the old state before any is written back, because
            // each column reads up to four different state words.
            current[0] = col0;
            current[1] = col1;
            current[2] = col2;
            current[3] = col3;
            round++;
        }
        // After the loop, keyIndex points at the last four round keys.
        int[] finalKeys0 = this.roundKeys;
        int finalIndex1 = keyIndex + 1;
        int lastKey0 = finalKeys0[keyIndex];
        byte[] sbox = inverseSbox;
        int[] finalState = this.state;
        int out1 = outOffset + 1;
        // In the final step each byte goes through the inverse S-box, is XORed with the matching
        // byte of a round key, and is written big-endian to the output.
        output[outOffset] = (byte) ((sbox[finalState[this.invKeyIndex[0][0]] >>> 24] ^ (lastKey0 >>> 24)) & 255);
        int out2 = out1 + 1;
        output[out1] = (byte) ((sbox[(finalState[this.invKeyIndex[1][0]] >>> 16) & 255] ^ (lastKey0 >>> 16)) & 255);
        int out3 = out2 + 1;
        output[out2] = (byte) ((sbox[(finalState[this.invKeyIndex[2][0]] >>> 8) & 255] ^ (lastKey0 >>> 8)) & 255);
        int out4 = out3 + 1;
        output[out3] = (byte) ((sbox[finalState[this.invKeyIndex[3][0]] & 255] ^ lastKey0) & 255);
        int[] finalKeys1 = this.roundKeys;
        int finalIndex2 = finalIndex1 + 1;
        int lastKey1 = finalKeys1[finalIndex1];
        int out5 = out4 + 1;
        output[out4] = (byte) ((sbox[finalState[this.invKeyIndex[0][1]] >>> 24] ^ (lastKey1 >>> 24)) & 255);
        int out6 = out5 + 1;
        output[out5] = (byte) ((sbox[(finalState[this.invKeyIndex[1][1]] >>> 16) & 255] ^ (lastKey1 >>> 16)) & 255);
        int out7 = out6 + 1;
        output[out6] = (byte) ((sbox[(finalState[this.invKeyIndex[2][1]] >>> 8) & 255] ^ (lastKey1 >>> 8)) & 255);
        int out8 = out7 + 1;
        output[out7] = (byte) ((sbox[finalState[this.invKeyIndex[3][1]] & 255] ^ lastKey1) & 255);
        int[] finalKeys2 = this.roundKeys;
        int finalIndex3 = finalIndex2 + 1;
        int lastKey2 = finalKeys2[finalIndex2];
        int out9 = out8 + 1;
        mask = 255;
        output[out8] = (byte) ((sbox[finalState[this.invKeyIndex[0][2]] >>> 24] ^ (lastKey2 >>> 24)) & 255);
        int out10 = out9 + 1;
        output[out9] = (byte) ((sbox[(finalState[this.invKeyIndex[1][2]] >>> 16) & 255] ^ (lastKey2 >>> 16)) & 255);
        int out11 = out10 + 1;
        output[out10] = (byte) ((sbox[(finalState[this.invKeyIndex[2][2]] >>> 8) & 255] ^ (lastKey2 >>> 8)) & 255);
        int out12 = out11 + 1;
        output[out11] = (byte) ((sbox[finalState[this.invKeyIndex[3][2]] & 255] ^ lastKey2) & 255);
        int[] finalKeys3 = this.roundKeys;
        int lastKey3 = finalKeys3[finalIndex3];
        int out13 = out12 + 1;
        output[out12] = (byte) ((sbox[finalState[this.invKeyIndex[0][3]] >>> 24] ^ (lastKey3 >>> 24)) & 255);
        int out14 = out13 + 1;
        byte outByte = (byte) ((sbox[(finalState[this.invKeyIndex[1][3]] >>> 16) & 255] ^ (lastKey3 >>> 16)) & mask);
        output[out13] = outByte;
        output[out14] = (byte) ((sbox[(finalState[this.invKeyIndex[2][3]] >>> 8) & mask] ^ (lastKey3 >>> 8)) & mask);
        output[out14 + 1] = (byte) ((sbox[finalState[this.invKeyIndex[3][3]] & mask] ^ lastKey3) & mask);
    }
}
