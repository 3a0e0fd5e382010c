package core

import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import okhttp3.internal.and
import okhttp3.internal.parseHexDigit
import okio.Buffer

/**
 * Turns a host string into canonical form, returning null when it is not a valid IPv6 literal or
 * host name.
 */
object HostNameUtils {
    @JvmStatic
    public fun toCanonicalHost(s: String): String? {
        // Any colon means the input is treated as an IPv6 literal, with or without surrounding
        // brackets.
        val hasColon = s.contains(":")
        val ipv6StringToAsciiString =
                if (hasColon) {
                    val inetAddress = if (s.startsWith("[") && s.endsWith("]")) {
                        decodeIpv6(s, pos = 1, limit = s.length - 1)
                    } else {
                        decodeIpv6(s, pos = 0, limit = s.length)
                    }

                    if (inetAddress == null) {
                        return null // Invalid IPv6 address.
                    }

                    val address = inetAddress.address
                    if (address.size != 16) {
                        if (address.size != 4) {
                            throw AssertionError("Invalid IPv6 address: '$s'")
                        } else {
                            // IPv4 address == 4 bytes.
                            return inetAddress.hostAddress
                        }
                    }

                    // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
                    var currentStart = 0
                    var currentEnd: Int
                    var bestStart: Int = -1
                    var bestEnd: Int = -1

                    while (currentStart < address.size) {
                        // Determine the ending position of the run of zeroes starting here.
                        currentEnd = currentStart
                        // Scans whole 2-byte groups, so currentEnd only ever takes even values up
                        // to 16.
                        while (currentEnd < 16 &&
                                address[currentEnd] == 0.toByte() && address[currentEnd + 1] == 0.toByte()) {
                            currentEnd += 2
                        }

                        // Is this the best run of zeroes?
                        if (currentEnd - currentStart > bestEnd - bestStart && currentEnd - currentStart >= 4) {
                            bestStart = currentStart
                            bestEnd = currentEnd
                        }

                        // Continue after the group that ended this run.
                        currentStart = currentEnd + 2
                    }

                    val result = Buffer()
                    var i = 0
                    while (i < address.size) {
                        // Example: 2001:db8:0:0:0:0:0:1 has its best run at bytes 4..14, so the
                        // output is "2001:db8::1".
                        if (i == bestStart) {
                            // This run of zeroes is the longest; insert a concatenated colon and advance past it.
                            result.writeByte(58)
                            i = bestEnd
                            // A run reaching the end needs a second colon, giving "1::" rather
                            // than "1:". A run at the start gets its second colon from the
                            // separator below, giving "::1".
                            if (i == 16) {
                                result.writeByte(58)
                            }
                            continue
                        }

                        if (i > 0) {
                            // This isn't the start of the array. Concatenate a colon before the next segment.
                            result.writeByte(58)
                        }
                        result.writeHexadecimalUnsignedLong(((address[i] and 0xff) shl 8 or
                                (address[i + 1] and 0xff)).toLong())
                        i += 2
                    }
                    return result.readString(result.size, Charsets.UTF_8)
                } else {
                    try {
                        // Lowercase the ASCII form of the host name.
                        IDN.toASCII(s).lowercase(Locale.US).run l@ {
                            if (isEmpty()) {
                                // This host name ended up with nothing in it.
                                return@l null // Host name is empty.
                            } else {
                                return@l if (containsInvalidHostChars(this)) {
                                    null // Host name contains at least one invalid character.
                                } else {
                                    this
                                }
                            }
                        }
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
        return ipv6StringToAsciiString
    }

    /**
     * Rejects control characters, DEL, anything outside ASCII, and URL delimiters, including the
     * brackets and colons that only IPv6 literals may use.
     */
    private fun containsInvalidHostChars(s: String): Boolean {
        for (i in 0 until s.length) {
            val c = s[i]
            if (c.code <= 0x1f || c.code >= 0x7f) {
                // The host name contains a prohibited character.
                return true
            }
            if (" #%/:?@[\\]".indexOf(c) != -1) {
                // The host name contains a prohibited character.
                return true
            }
        }
        return false
    }


    /**
     * Parses host[pos, limit) into 16 bytes, or returns null if it is malformed. b counts bytes
     * written, compress is the byte offset where "::" occurred, and groupOffset is where the last
     * hex group began.
     */
    private fun decodeIpv6(host: String, pos: Int, limit: Int): InetAddress? {
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1

        // Parses the dotted IPv4 part that starts at [start] into four bytes at [addressOffset].
        fun areTerminalBytesACording(start: Int, addressOffset: Int): Boolean {
            var pointerIndex = start
            var ipv4Offset = addressOffset
            var dotIndex: Int
            while (true) {
                if (pointerIndex < limit) {
                    // Four octets written at addressOffset must end by byte 16, so more parts than
                    // fit are rejected.
                    if (ipv4Offset == 16) {
                        return false // Too many address parts.
                    } else if (ipv4Offset != addressOffset) {
                        if (host[pointerIndex] != '.') {
                            return false // Expected dot.
                        }
                        pointerIndex++
                    }

                    // Parse the next part of the IPv4 address into the current address position.
                    var value = 0
                    dotIndex = pointerIndex
                    while (dotIndex < limit) {
                        val c = host[dotIndex]
                        if (c < '0' || c > '9') {
                            break
                        }
                        // "0" is accepted, but "00" and "012" are rejected.
                        if (value == 0 && pointerIndex != dotIndex) {
                            return false // Reject IPv4 part with leading zeroes.
                        }
                        value = value * 10 + c.code - '0'.code
                        if (value > 255) {
                            return false // Value out of range.
                        }
                        dotIndex++
                    }
                    val octetLength = dotIndex - pointerIndex
                    if (octetLength == 0) {
                        return false // Empty IPv4 part.
                    }

                    address[ipv4Offset++] = value.toByte()
                    pointerIndex = dotIndex
                } else {
                    if (ipv4Offset != addressOffset + 4) {
                        return false // Too few address parts.
                    }
                    return true
                }
            }
        }

        run {
            var pointerIndex = pos

            loop@while (true) {
                if (pointerIndex < limit) {
                    if (b == 16) {
                        return null // Too many address parts.
                    }

                    // Match a '::' compression separator and set pointerIndex appropriately.
                    if (pointerIndex + 2 <= limit && host.startsWith("::", startIndex = pointerIndex)) {
                        if (compress != -1) {
                            return null // Multiple '::' compression groups.
                        }
                        pointerIndex += 2
                        // "::" itself counts as one zero group, so it must replace at least one
                        // group. "1:2:3:4:5:6:7::8" fails the b == 16 check.
                        b += 2
                        if (pointerIndex == limit) {
                            compress = b

                            break@loop
                        }
                        compress = b
                        if (b == 16) {
                            return null // Too many address parts.
                        }
                    } else if (b != 0) {
                        // If we already have some bytes, there must be a ':' separating them.
                        if (host.startsWith(":", startIndex = pointerIndex)) {
                            pointerIndex++
                        } else if (host.startsWith(".", startIndex = pointerIndex)) {
                            if (!areTerminalBytesACording(groupOffset, b - 2)) {
                                return null
                            }
                            b += 2 // The IPv4 part covers two groups.
                            break@loop
                        } else {
                            // Hit some unexpected character. Fail.
                            return null
                        }
                    }

                    // Parse a hex segment of the address into the current address position.
                    var value = 0
                    groupOffset = pointerIndex
                    while (pointerIndex < limit) {
                        val hexDigit = host[pointerIndex].parseHexDigit()
                        if (hexDigit == -1) {
                            break
                        }
                        value = (value shl 4) + hexDigit
                        pointerIndex++
                    }
                    val groupLength = pointerIndex - groupOffset

                    // More than four hex digits is rejected, so value always fits in 16 bits.
                    if (groupLength == 0 || groupLength > 4) {
                        return null // Group is the wrong length.
                    }
                    address[b++] = (value ushr 8 and 0xff).toByte()
                    address[b++] = (value and 0xff).toByte()
                } else {
                    break
                }
            }

            if (b != 16) {
                if (compress == -1) {
                    return null // Address didn't have compression or enough bytes.
                }
                // Moves the groups after "::" to the end and zeroes the gap. Example: "1::2" has b
                // = 6 and compress = 4, so bytes 4..6 move to 14..16 and 4..14 are cleared.
                val compressSegment = b - compress
                System.arraycopy(address, compress, address, 16 - compressSegment, compressSegment)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }
        }

        // Given a literal byte array, getByAddress does no name lookup.
        return InetAddress.getByAddress(address)
    }


}
