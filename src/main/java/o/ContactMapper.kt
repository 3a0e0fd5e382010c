package o

import ch.melrivel.scheme.sdk.model.Name

/**
 * Maps the typed beneficiary name of a P2P form to the scheme's name: the first word is the first
 * name, the rest the last name.
 */
object ContactMapper {
    @JvmStatic
    fun toName(text: String?): Name {
        val parts = text?.trim()?.split(Regex("\\s+"), 2) ?: emptyList()
        return Name().apply {
            firstName = parts.getOrNull(0) ?: ""
            lastName = parts.getOrNull(1) ?: ""
        }
    }
}
