package o

import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem

/**
 * Gives the address of a Melrivel+ item's icon (its iconPath resolved on the asset server), or null
 * when it has none.
 */
fun interface IconUrlResolver {
    fun resolve(item: MelrivelMoreBaseItem): String?
}
