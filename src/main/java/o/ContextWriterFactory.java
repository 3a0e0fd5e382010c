/*
 * Dagger factory that builds a ContextWriter from the injected Context.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextWriterFactory implements Factory {
   private final Provider<Context> contextProvider;

   private ContextWriterFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static ContextWriterFactory create(Provider<Context> contextProvider) {
      return new ContextWriterFactory(contextProvider);
   }

   /**
    * Reads the provider on each call and returns a new ContextWriter every time. Nothing is
    * cached.
    */
   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      return new ContextWriter(context);
   }
}
