/*
 * Builds List6 rows from a Context provider and a Variant provider. Both providers are queried on
 * every get(), so each call yields a new row whose variant is whatever the variant provider
 * returns at that moment.
 */
package ch.melrivel.payment.ui.components.styleguide.list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class List6_Factory implements Factory<List6> {
  private final Provider<Context> contextProvider;

  private final Provider<List6.Variant> variantProvider;

  public List6_Factory(Provider<Context> contextProvider, Provider<List6.Variant> variantProvider) {
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
  }

  @Override
  public List6 get() {
    return newInstance(contextProvider.get(), variantProvider.get());
  }

  public static List6_Factory create(Provider<Context> contextProvider,
      Provider<List6.Variant> variantProvider) {
    return new List6_Factory(contextProvider, variantProvider);
  }

  /**
   * The variant must be non-null, since the constructor switches on it while inflating.
   */
  public static List6 newInstance(Context context, List6.Variant variant) {
    return new List6(context, variant);
  }
}
