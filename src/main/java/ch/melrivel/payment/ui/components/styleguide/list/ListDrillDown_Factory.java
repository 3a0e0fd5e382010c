/*
 * Supplies ListDrillDown rows, each built from a context taken from the provider on every get().
 * The resulting rows have no XML attributes, so callers fill them through the row's setters.
 */
package ch.melrivel.payment.ui.components.styleguide.list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListDrillDown_Factory implements Factory<ListDrillDown> {
  private final Provider<Context> contextProvider;

  public ListDrillDown_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ListDrillDown get() {
    return newInstance(contextProvider.get());
  }

  public static ListDrillDown_Factory create(Provider<Context> contextProvider) {
    return new ListDrillDown_Factory(contextProvider);
  }

  public static ListDrillDown newInstance(Context context) {
    return new ListDrillDown(context);
  }
}
