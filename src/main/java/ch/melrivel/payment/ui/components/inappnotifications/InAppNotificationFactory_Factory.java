/*
 * Dagger provider for InAppNotificationFactory: create() hands out one shared provider,
 * initialised lazily through the nested holder class, and each get() builds a new factory.
 */
package ch.melrivel.payment.ui.components.inappnotifications;

import dagger.internal.Factory;

public final class InAppNotificationFactory_Factory implements Factory<InAppNotificationFactory> {
  @Override
  public InAppNotificationFactory get() {
    return newInstance();
  }

  public static InAppNotificationFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppNotificationFactory newInstance() {
    return new InAppNotificationFactory();
  }

  static final class InstanceHolder {
    private static final InAppNotificationFactory_Factory INSTANCE = new InAppNotificationFactory_Factory();

    private InstanceHolder() {
    }
  }
}
