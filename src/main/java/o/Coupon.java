/*
 * Mutable coupon record with value-based equality. equals and hashCode both cover all six fields,
 * so coupons with matching fields collide as keys in hash sets and maps. toString renders every
 * field on one line.
 */
package o;

import java.util.Objects;

public final class Coupon {
  public String codeValue;
  public String id;
  public String imageUrl;
  public String merchantName;
  public boolean stored;
  public String title;

  public final boolean equals(Object obj) {
    boolean z = true;
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Coupon)) {
      return false;
    }
    Coupon coupon = (Coupon) obj;
    // Objects.equals treats two null strings as equal, so two coupons with all strings unset and
    // the same stored flag compare equal.
    if (this.stored != coupon.stored || !Objects.equals(this.id, coupon.id) || !Objects.equals(this.merchantName, coupon.merchantName) || !Objects.equals(this.title, coupon.title) || !Objects.equals(this.imageUrl, coupon.imageUrl) || !Objects.equals(this.codeValue, coupon.codeValue)) {
      z = false;
    }
    return z;
  }

  public final int hashCode() {
    // The hash is recomputed from the mutable fields on every call. Changing a coupon while it is
    // a hash key strands it in the wrong bucket.
    return Objects.hash(new Object[]{this.id, this.merchantName, this.title, this.imageUrl, this.codeValue, Boolean.valueOf(this.stored)});
  }

  public final String toString() {
    // Output looks like Coupon{id='a', merchantName='b', title='c', imageUrl='d', codeValue='e',
    // stored=true}. Null strings print as null inside the quotes.
    StringBuilder sb = new StringBuilder("Coupon{id='");
    sb.append(this.id);
    sb.append('\'');
    sb.append(", merchantName='");
    sb.append(this.merchantName);
    sb.append('\'');
    sb.append(", title='");
    sb.append(this.title);
    sb.append('\'');
    sb.append(", imageUrl='");
    sb.append(this.imageUrl);
    sb.append('\'');
    sb.append(", codeValue='");
    sb.append(this.codeValue);
    sb.append('\'');
    sb.append(", stored=");
    sb.append(this.stored);
    sb.append('}');
    return sb.toString();
  }
}
