/*
 * Dagger factory that returns a new ThemeResource on each get. The single factory instance is
 * created lazily, the first time getInstance makes the JVM load Holder.
 */
package o;

import dagger.internal.Factory;

public final class ThemeResourceProvider implements Factory {
   public final Object get() {
      return new ThemeResource();
   }

   public static ThemeResourceProvider getInstance() {
      return ThemeResourceProvider.Holder.INSTANCE;
   }

   static final class Holder {
      private static final ThemeResourceProvider INSTANCE = new ThemeResourceProvider();
   }
}
