/*
 * Adapts a platform java.util.Random, supplied by subclasses through getRng, to Kotlin's Random.
 * nextInt() and both nextBits paths obtain a method name from decode and invoke it reflectively on
 * that generator, while nextInt(until) and nextDouble call it directly. Every call also advances
 * the companion counters branchSeed and branchState modulo 128, and their parity picks the path in
 * nextBits and nextInt(until). decode runs a 16-round Feistel-style transform over int data with a
 * copy of keyTable, holding CipherState.lock because it keeps its working values in CipherState's
 * shared fields.
 */
package o

import android.os.Process
import android.text.TextUtils
import kotlin.random.Random

/**
 * [Random] backed by a platform [java.util.Random]. Some calls reach the platform generator
 * reflectively, with the method name decoded at runtime.
 */
abstract class DecryptingRandom : Random() {
    /**
     * Called afresh on every draw, so the subclass decides whether one generator instance is
     * reused across calls.
     */
    abstract fun getRng(): java.util.Random

    final override fun nextBits(bitCount: Int): Int {
        val random = getRng()
        // The two counter updates feed the branch test below. For example, from the initial
        // branchSeed 1, first is 106 and second is 195, leaving branchState 106 and branchSeed 67.
        val first = branchSeed + 105
        branchState = first % 128
        val second = branchState + 89
        branchSeed = second % 128
        val shifted: Int
        val mask: Int
        try {
            // An even second yields 94 and takes the else path, and an odd one takes this path.
            // With second 195 from the example, this path runs.
            if ((if (second % 2 == 0) 94 else 72) != 94) {
                val length = (Process.myPid() shr 22) + 7
                val decoded = arrayOfNulls<Any>(1)
                decode(length, intArrayOf(128592291, -1964292229, 713224780, -1645143798), decoded)
                // The unsigned shift by 32 - bitCount keeps only the top bitCount bits of the
                // drawn int. With bitCount 8 it shifts by 24, so the result lies in 0..255.
                shifted = (java.util.Random::class.java.getMethod((decoded[0] as String).intern())
                    .invoke(random) as Int) ushr (32 - bitCount)
                // For bitCount 1..32 this is -1, so the and at the end keeps every bit, and for
                // bitCount 0 it is 0, which forces the result to 0.
                mask = -bitCount shr 31
            } else {
                val length = 24 shl (Process.myPid() % 116)
                val decoded = arrayOfNulls<Any>(1)
                decode(length, intArrayOf(128592291, -1964292229, 713224780, -1645143798), decoded)
                val value = java.util.Random::class.java.getMethod((decoded[0] as String).intern())
                    .invoke(random) as Int
                shifted = value * (33 % bitCount)
                mask = -bitCount shl 40
            }
        } catch (e: Throwable) {
            // Reflective calls wrap the real failure; rethrow the original one.
            throw e.cause ?: e
        }
        // Both paths meet here, and the counters advance once more before returning.
        val result = mask and shifted
        val third = branchSeed + 91
        branchState = third % 128
        return result
    }

    final override fun nextInt(): Int {
        val first = branchState + 35
        branchSeed = first % 128
        val random = getRng()
        val second = branchSeed + 47
        branchState = second % 128
        // The name is decoded on each call rather than stored, so every call pays for one decode
        // and one reflective lookup.
        try {
            val length = 7 - TextUtils.getOffsetAfter("", 0)
            val decoded = arrayOfNulls<Any>(1)
            decode(length, intArrayOf(128592291, -1964292229, 713224780, -1645143798), decoded)
            return java.util.Random::class.java.getMethod((decoded[0] as String).intern())
                .invoke(random) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    final override fun nextInt(until: Int): Int {
        // The parity of branchSeed + 53 selects the path, and both paths draw the bounded value
        // from the platform generator.
        val step = branchSeed + 53
        branchState = step % 128
        val value: Int
        if (step % 2 != 0) {
            value = getRng().nextInt(until)
            // Calling through a null reference ends this path with a NullPointerException.
            (null as DecryptingRandom?)!!.baseHashCode()
        } else {
            value = getRng().nextInt(until)
        }
        return value
    }

    /**
     * Delegates straight to the platform generator. Both counter writes target branchSeed, so it
     * ends as branchState + 123 modulo 128.
     */
    final override fun nextDouble(): Double {
        val first = branchState + 101
        branchSeed = first % 128
        val value = getRng().nextDouble()
        val second = branchState + 123
        branchSeed = second % 128
        return value
    }

    /**
     * Gives Any.hashCode through super, for a call made on an instance of this class.
     */
    private fun baseHashCode(): Int = super.hashCode()

    companion object {
        // Shared by every instance and thread without locking. Each update reduces them modulo
        // 128, so after the first update they stay within 0..127.
        private var branchSeed = 1
        private var branchState = 0

        // placeholder key material
        @JvmField
        var keyTable = intArrayOf(
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
        )

        /**
         * Decodes [data] block by block with [keyTable] and stores the first [length] chars
         * of the result as a string in `out[0]`.
         */
        private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
            // CipherState's index, left and right are static working fields, so the lock keeps
            // concurrent decodes from overwriting each other mid-block.
            val text = synchronized(CipherState.lock) {
                val block = CharArray(4)
                // Each int gives two chars, so four ints of input give eight chars.
                val chars = CharArray(data.size shl 1)
                val key = keyTable.clone()
                CipherState.index = 0
                // Each pass consumes two ints as one 64-bit block and advances index by 2, so data
                // needs an even length or data[index + 1] goes out of bounds.
                while (CipherState.index < data.size) {
                    // Splitting each int into high and low 16-bit chars and rejoining them on the
                    // next lines reproduces the int values, which become the left and right
                    // halves.
                    block[0] = (data[CipherState.index] shr 16).toChar()
                    block[1] = data[CipherState.index].toChar()
                    block[2] = (data[CipherState.index + 1] shr 16).toChar()
                    block[3] = data[CipherState.index + 1].toChar()
                    CipherState.left = (block[0].code shl 16) + block[1].code
                    CipherState.right = (block[2].code shl 16) + block[3].code
                    CipherState.transformKey(key)
                    // Each round xors left with its round key, mixes roundFunction(left) into
                    // right, then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState.left = CipherState.left xor key[round]
                        CipherState.right = CipherState.roundFunction(CipherState.left) xor CipherState.right
                        val swap = CipherState.left
                        CipherState.left = CipherState.right
                        CipherState.right = swap
                    }
                    // Undoes the last round's swap, then xors right with key[16] and left with
                    // key[17].
                    val swap = CipherState.left
                    CipherState.left = CipherState.right
                    CipherState.right = swap
                    CipherState.right = swap xor key[16]
                    CipherState.left = CipherState.left xor key[17]
                    block[0] = (CipherState.left ushr 16).toChar()
                    block[1] = CipherState.left.toChar()
                    block[2] = (CipherState.right ushr 16).toChar()
                    block[3] = CipherState.right.toChar()
                    CipherState.transformKey(key)
                    // The block's four chars go to index*2 through index*2+3, so index 0 fills
                    // chars 0..3 and index 2 fills chars 4..7.
                    chars[CipherState.index shl 1] = block[0]
                    chars[(CipherState.index shl 1) + 1] = block[1]
                    chars[(CipherState.index shl 1) + 2] = block[2]
                    chars[(CipherState.index shl 1) + 3] = block[3]
                    CipherState.index += 2
                }
                // Keeps the first length chars, so length must not exceed twice data.size, which
                // is 8 for four ints.
                String(chars, 0, length)
            }
            out[0] = text
        }
    }
}
