/*
 * Dagger factory for ChecksSdkIntAtLeast. It holds providers for a
 * setDefaultNavigationContentDescription, a disconnect and a getCallerInput, and create is its
 * only way to build one. Each get call builds a new ChecksSdkIntAtLeast from fresh provider
 * results.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChecksSdkIntAtLeastFactory implements Factory {
  private final Provider<setDefaultNavigationContentDescription> descriptionProvider;
  private final Provider<disconnect> disconnectProvider;
  private final Provider<getCallerInput> messageChannelRequestProvider;

  private ChecksSdkIntAtLeastFactory(final Provider<setDefaultNavigationContentDescription> p0,
      final Provider<disconnect> p1,
      final Provider<getCallerInput> p2) {
    this.descriptionProvider = p0;
    this.disconnectProvider = p1;
    this.messageChannelRequestProvider = p2;
  }

  public static ChecksSdkIntAtLeastFactory create(
      final Provider<setDefaultNavigationContentDescription> p0, final Provider<disconnect> p1,
      final Provider<getCallerInput> p2) {
    return new ChecksSdkIntAtLeastFactory(p0, p1, p2);
  }

  @Override
  public final Object get() {
    // The argument order must match the ChecksSdkIntAtLeast constructor: the description provider
    // first, then disconnect, then the message channel request provider.
    return new ChecksSdkIntAtLeast(this.descriptionProvider.get(), this.disconnectProvider.get(),
        this.messageChannelRequestProvider.get());
  }
}
