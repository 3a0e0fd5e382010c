/*
 * Names an image either by path or by asset UUID; a path is valid only when it is non-null and
 * non-empty, and a UUID is always valid.
 */
package o

import java.util.UUID

sealed interface ImageSource {

    val isValid: Boolean
    data class ImagePath(
        val imagePath: String?,
    ) : ImageSource {
        override val isValid: Boolean
            get() = !imagePath.isNullOrEmpty()
    }

    data class AssetUUID(
        val assetUUID: UUID,
    ) : ImageSource {
        override val isValid: Boolean
            get() = true
    }
}
