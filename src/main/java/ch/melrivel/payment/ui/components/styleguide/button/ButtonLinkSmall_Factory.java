/*
 * Supplies ButtonLinkSmall instances through a Context provider. Each get() asks the provider for
 * a context and builds a new button, so instances are never shared or cached here.
 */
package ch.melrivel.payment.ui.components.styleguide.button;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonLinkSmall_Factory implements Factory<ButtonLinkSmall> {
  private final Provider<Context> contextProvider;

  public ButtonLinkSmall_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ButtonLinkSmall get() {
    return newInstance(contextProvider.get());
  }

  public static ButtonLinkSmall_Factory create(Provider<Context> contextProvider) {
    return new ButtonLinkSmall_Factory(contextProvider);
  }

  /**
   * Uses the single-argument constructor, so buttons from this path carry no XML margin or
   * centring.
   */
  public static ButtonLinkSmall newInstance(Context context) {
    return new ButtonLinkSmall(context);
  }
}
