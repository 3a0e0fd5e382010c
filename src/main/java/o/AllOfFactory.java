/*
 * Dagger factory that builds a new allOf on each get call. It passes one value from each of its
 * three providers, in constructor order.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllOfFactory implements Factory {
  private final Provider<Object> firstProvider;
  private final Provider<Object> secondProvider;
  private final Provider<getRatingBarLayerDrawable> thirdProvider;

  private AllOfFactory(final Provider<Object> p0, final Provider<Object> p1, final Provider<getRatingBarLayerDrawable> p2) {
    this.firstProvider = p0;
    this.secondProvider = p1;
    this.thirdProvider = p2;
  }

  /**
   * The constructor is private, so instances come only from this method.
   */
  public static AllOfFactory create(final Provider<Object> p0, final Provider<Object> p1, final Provider<getRatingBarLayerDrawable> p2) {
    return new AllOfFactory(p0, p1, p2);
  }

  @Override
  public final Object get() {
    // Each call asks every provider once, in field order, before the constructor runs.
    return new allOf(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
  }
}
