/*
 * Describes one laid-out item by index, offset and size, which toString prints together.
 */
package o

public abstract class SnapperLayoutItemInfo {
  public abstract fun index(): Int

  public abstract fun offset(): Int

  public abstract fun size(): Int

  override fun toString(): String =
      "SnapperLayoutItemInfo(index=${index()}, offset=${offset()}, size=${size()})"
}
