/*
 * Orders sizes so that one is smaller only when neither its width nor its height is larger.
 */
package o

public data class Size(
  public val width: Int,
  public val height: Int
) : Comparable<Size> {
  public override fun compareTo(other: Size): Int = compareSizes(other)

  /**
   * (2,3) vs (3,3) gives -1; (4,1) vs (3,3) gives 1, because width 4 exceeds 3.
   */
  public fun compareSizes(other: Size): Int = if(width <= other.width  &&
      height <= other.height) {
    if(width == other.width && height == other.height) {
      0
    } else {
      -1
    }
  } else {
    1
  }
}
