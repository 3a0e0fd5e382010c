/*
 * Converts values of type T to and from strings and builds them from primitive types. It also
 * supplies empty, combined and wrapped values.
 */
package o;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public interface ValueCodec<T> {
   T combine(T combined);

   T decode(String encoded);

   T decode(PrimitiveType primitive);

   String encode(T value);

   T empty();

   T wrap(String wrapped);
}
