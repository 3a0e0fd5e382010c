/*
 * Holds an image source with its optional label and data source, and gives value equality over all
 * three fields.
 */
package o

import coil.decode.DataSource
import coil.decode.ImageSource

class DecodeResult(
    val source: ImageSource,
    private val label: String?,
    val dataSource: DataSource
) : LoadResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DecodeResult &&
            source == other.source &&
            label == other.label &&
            dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null label hashes as 0, which matches equals treating two null labels as equal.
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
