/*
 * Holds image bytes with their document content type, with its own equals, hashCode and toString.
 */
package o

import ch.melrivel.scheme.sdk.model.DocContentType

public class ProcessedImage(

    @JvmField public val content: ByteArray,

    @JvmField public val contentType: DocContentType,

) {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is ProcessedImage) return false

        if (content != other.content) return false

        if (contentType != other.contentType) return false

        return true

    }

    override fun hashCode(): Int {

        // The hash comes from the array contents rather than its identity, then mixes in the
        // content type with the usual 31 multiplier.
        var result = content.contentHashCode()

        result = 31 * result + contentType.hashCode()

        return result

    }

    override fun toString(): String {

        // Prints every byte, so the string grows with the image size.
        return "ProcessedImage(content=${content.contentToString()}, contentType=$contentType)"

    }

}
