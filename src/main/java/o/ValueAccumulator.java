/*
 * Keeps only the first item accumulated; once value is set, later calls change nothing. When depth
 * is above zero the item is stored in encoded form behind depth bracket prefixes, through the
 * codec's encode and wrap.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ValueAccumulator<T> {
   private ValueCodec<T> codec;
   int depth;
   T value;

   void accumulate(T item) {
      Intrinsics.checkNotNullParameter(item, "");
      if (this.value == null) {
         // For example, with depth 2 and an item that encodes as X, value becomes wrap of [[X.
         if (this.depth > 0) {
            // one '[' per level of depth, followed by the encoded item
            StringBuilder builder = new StringBuilder();
            builder.append(StringsKt.repeat("[", this.depth));
            builder.append(this.codec.encode(item));
            this.value = this.codec.wrap(builder.toString());
         } else {
            // With depth zero or below, the item is stored unchanged.
            this.value = item;
         }
      }
   }
}
