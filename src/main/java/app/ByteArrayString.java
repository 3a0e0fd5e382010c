/*
 * Holds a byte sequence in one backing array and serves every ByteSequence operation straight from
 * it: indexed reads, range copies, stream writes, charset decoding, iteration, UTF-8 validation
 * and equality. Validation can run over the whole array or resume from a state returned for an
 * earlier chunk, with the byte-by-byte scan handed to Utf8Checker. The hash is computed once and
 * cached in a field, and partialHash applies the same step to a range so hashes can be chained
 * across pieces. equals compares bytes directly only with another array-backed sequence and hands
 * composite sequences their own equals.
 */
package app;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class ByteArrayString extends ByteSequence {
    /**
     * Backing array kept as the constructor received it; every read, copy and hash works on it in
     * place, so its contents define the sequence.
     */
    protected final byte[] bytes;
    /**
     * Cached hash where 0 means not yet computed, which is why hashCode stores a computed 0 as 1.
     */
    private int hash = 0;

    final class ByteIterator implements ByteSequence.ByteCursor {
        private ByteArrayString owner = ByteArrayString.this;
        private int position = 0;
        /**
         * Size fixed when the cursor is created; hasNext compares the position against it.
         */
        private final int limit = ByteArrayString.this.size();

        private ByteIterator() {
        }

        public final boolean hasNext() {
            return this.position < this.limit;
        }

        public final byte nextByte() {
            // Reading past the end raises the array's index exception, which is turned into
            // NoSuchElementException as the Iterator contract expects; position has already moved
            // on by then.
            try {
                byte[] data = this.owner.bytes;
                int current = this.position;
                this.position = current + 1;
                return data[current];
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new NoSuchElementException(e.getMessage());
            }
        }

        public final void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Boxed form of nextByte for the raw Iterator interface.
         */
        public final Object next() {
            return Byte.valueOf(nextByte());
        }
    }

    public final Iterator iterator() {
        return byteCursor();
    }

    ByteArrayString(byte[] bytes) {
        this.bytes = bytes;
    }

    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    public final int size() {
        return this.bytes.length;
    }

    protected final void copyTo(byte[] target, int sourceOffset, int targetOffset, int count) {
        System.arraycopy(this.bytes, sourceOffset, target, targetOffset, count);
    }

    final void writeTo(OutputStream outputStream, int offset, int length) throws IOException {
        outputStream.write(this.bytes, offset + 0, length);
    }

    public final String decode(String charsetName) throws UnsupportedEncodingException {
        // Decodes the whole array; an unknown charset name makes the String constructor throw
        // UnsupportedEncodingException.
        return new String(this.bytes, 0, size(), charsetName);
    }

    public final boolean isValidUtf8() {
        byte[] data = this.bytes;
        int start = 0 + 0;
        // Scans the full array; only a result of 0 counts as valid, and any other scan result
        // makes the sequence invalid.
        return Utf8Checker.scan(data, start, size() + start) == 0;
    }

    // Resumes UTF-8 validation from a state left by an earlier, incomplete chunk.
    protected final int continueUtf8Check(int state, int offset, int length) {
        byte byte3 = 0;
        int index = offset + 0;
        byte[] data = this.bytes;
        int limit = length + index;
        // State 0 means the previous chunk ended on a character boundary, so scanning starts at
        // once; otherwise the pending multi-byte character is finished first from this chunk. The
        // low byte of state is the lead byte and the higher bytes hold continuation bytes already
        // seen. When only the lead is stored, its sign-extended bits make the decoded second byte
        // come out as 0, meaning not seen.
        if (state != 0) {
            // An empty chunk cannot advance the pending character, so the state is returned
            // unchanged.
            if (index >= limit) {
                return state;
            }
            byte byte1 = (byte) state;
            int malformed = -1;
            int next;
            // Signed leads below -32 (0xE0) start two-byte characters; leads below -62 (0xC2)
            // would be overlong and are rejected, and the one remaining byte must be a
            // continuation byte, at most -65 (0xBF).
            if (byte1 < -32) {
                if (byte1 < -62) {
                    return -1;
                }
                next = index + 1;
                if (data[index] > -65) {
                    return -1;
                }
            } else if (byte1 < -16) {
                byte byte2 = (byte) ~(state >> 8);
                if (byte2 == 0) {
                    int afterByte2 = index + 1;
                    byte2 = data[index];
                    if (afterByte2 >= limit) {
                        // The chunk ended right after the second byte: keep lead and second byte
                        // in a new state if the second is a continuation byte, else report
                        // malformed with -1.
                        return byte1 <= -12 && byte2 <= -65 ? byte1 ^ byte2 << 8 : malformed;
                    }
                    index = afterByte2;
                }
                // Rejects a non-continuation second byte, overlong forms after lead 0xE0 (second
                // byte below 0xA0) and UTF-16 surrogate code points after lead 0xED (second byte
                // 0xA0 or above).
                if (byte2 > -65 || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96) {
                    return -1;
                }
                next = index + 1;
                if (data[index] > -65) {
                    return -1;
                }
            } else {
                int byte2 = (byte) ~(state >> 8);
                if (byte2 == 0) {
                    int afterByte2 = index + 1;
                    byte2 = data[index];
                    if (afterByte2 >= limit) {
                        return byte1 <= -12 && byte2 <= -65 ? byte1 ^ byte2 << 8 : malformed;
                    }
                    index = afterByte2;
                } else {
                    // The second byte was stored; a third may be stored too, with 0 meaning it was
                    // not.
                    byte3 = (byte) (state >> 16);
                }
                if (byte3 == 0) {
                    int afterByte3 = index + 1;
                    byte3 = data[index];
                    // The chunk ended after the third byte, so Utf8Checker packs the three bytes
                    // into the state returned for the next chunk.
                    if (afterByte3 >= limit) {
                        return Utf8Checker.incompleteState(byte1, byte2, byte3);
                    }
                    index = afterByte3;
                }
                if (byte2 > -65) {
                    return -1;
                }
                // Adding 112 and shifting the lead's low bits in above the second byte leaves a
                // nonzero value after >> 30 for lead and second-byte pairs outside the legal
                // four-byte range, which covers overlong forms and code points beyond U+10FFFF;
                // the third byte must also be a continuation byte.
                byte2 += 112;
                if ((byte1 << 28) + byte2 >> 30 != 0 || byte3 > -65) {
                    return -1;
                }
                next = index + 1;
                if (data[index] > -65) {
                    return -1;
                }
            }
            // The pending character is complete, so the normal scan resumes after its last byte.
            index = next;
        }
        return Utf8Checker.scan(data, index, limit);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteSequence)) {
            return false;
        }
        // Sequences of different sizes are never equal and two empty ones always are, so in those
        // cases no byte is read.
        if (size() != ((ByteSequence) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        // Another array-backed sequence is compared byte by byte over the full length.
        if (obj instanceof ByteArrayString) {
            return equalsRange((ByteArrayString) obj, 0, size());
        } else if (!(obj instanceof CompositeByteSequence)) {
            String valueOf = String.valueOf(String.valueOf(obj.getClass()));
            StringBuilder stringBuilder3 = new StringBuilder(valueOf.length() + 49);
            stringBuilder3.append("Has a new type of ByteString been created? Found ");
            stringBuilder3.append(valueOf);
            throw new IllegalArgumentException(stringBuilder3.toString());
        } else {
            return obj.equals(this);
        }
    }

    /**
     * Compares this sequence's first length bytes with other's bytes starting at offset. For
     * example, this {1,2} against other {9,1,2} with offset 1 and length 2 matches. Throws
     * IllegalArgumentException when length exceeds other's size or offset + length runs past its
     * end.
     */
    final boolean equalsRange(ByteArrayString other, int offset, int length) {
        if (length > other.size()) {
            int size = size();
            StringBuilder stringBuilder = new StringBuilder(40);
            stringBuilder.append("Length too large: ");
            stringBuilder.append(length);
            stringBuilder.append(size);
            throw new IllegalArgumentException(stringBuilder.toString());
        } else if (offset + length <= other.size()) {
            byte[] data = this.bytes;
            byte[] otherData = other.bytes;
            int otherIndex = offset + 0;
            int index = 0;
            while (index < 0 + length) {
                // Returns at the first differing byte.
                if (data[index] != otherData[otherIndex]) {
                    return false;
                }
                index++;
                otherIndex++;
            }
            return true;
        } else {
            int otherSize = other.size();
            StringBuilder stringBuilder2 = new StringBuilder(59);
            stringBuilder2.append("Ran off end of other: ");
            stringBuilder2.append(offset);
            stringBuilder2.append(", ");
            stringBuilder2.append(length);
            stringBuilder2.append(", ");
            stringBuilder2.append(otherSize);
            throw new IllegalArgumentException(stringBuilder2.toString());
        }
    }

    public final int hashCode() {
        // Computed once: seed with the size, then h = h*31 + byte for each signed byte. For {1,2}:
        // 2, then 2*31+1 = 63, then 63*31+2 = 1955. A result of 0 is stored as 1 so the cache is
        // not recomputed on every call.
        int h = this.hash;
        if (h == 0) {
            int size = size();
            byte[] data = this.bytes;
            h = size;
            for (int i = 0; i < 0 + size; i++) {
                h = (h * 31) + data[i];
            }
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }

    protected final int cachedHashCode() {
        // Returns 0 until hashCode has run.
        return this.hash;
    }

    protected final boolean isFlat() {
        // Always flat, with depth 0.
        return true;
    }

    protected final int depth() {
        return 0;
    }

    public final ByteInput newInput() {
        return ByteInput.from(this);
    }

    public final ByteSequence.ByteCursor byteCursor() {
        // Each call returns a new cursor starting at byte 0.
        return new ByteIterator();
    }

    /**
     * Continues a running hash h over length bytes from offset, using the same h*31 + byte step as
     * hashCode.
     */
    protected final int partialHash(int h, int offset, int length) {
        byte[] data = this.bytes;
        int start = offset + 0;
        int end = start + length;
        for (int i = start; i < end; i++) {
            h = (h * 31) + data[i];
        }
        return h;
    }
}
