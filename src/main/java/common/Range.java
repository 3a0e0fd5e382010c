/*
 * Generic pair of lower and upper bounds with value equality, where either bound may be null.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class Range<T> {
  final T lower;
  public final T upper;

  public Range(T lower, T upper) {
    this.lower = lower;
    this.upper = upper;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof Range)) {
      return false;
    }
    Range range = (Range) object;
    if (!Intrinsics.areEqual(this.lower, range.lower)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.upper, range.upper)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    T t = this.lower;
    int i = 0;
    int hashCode = t == null ? 0 : t.hashCode();
    t = this.upper;
    if (t != null) {
      i = t.hashCode();
    }
    // Null bounds hash to 0. For example, a lower hash of 2 and an upper hash of 5 give 2*31+5 =
    // 67. This stays consistent with equals, which compares both bounds null-safely.
    return (hashCode * 31) + i;
  }

  @Override
  public final String toString() {
    // The text label is ApproximationBounds rather than the class name, so logs show that label.
    return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
  }
}
