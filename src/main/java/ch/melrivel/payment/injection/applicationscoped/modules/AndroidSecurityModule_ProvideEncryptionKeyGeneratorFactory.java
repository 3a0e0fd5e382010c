/*
 * Adapts the module's key-generator method to a Factory that needs no inputs. A shared factory
 * object lives in the nested holder and create() hands it out. Each get() still asks the module
 * for a generator, and the module builds a new one every time.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import o.EncryptionKeyGenerator;

public final class AndroidSecurityModule_ProvideEncryptionKeyGeneratorFactory implements Factory<EncryptionKeyGenerator> {
  @Override
  public final EncryptionKeyGenerator get() {
    return provideEncryptionKeyGenerator();
  }

  public static AndroidSecurityModule_ProvideEncryptionKeyGeneratorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EncryptionKeyGenerator provideEncryptionKeyGenerator() {
    EncryptionKeyGenerator generator = AndroidSecurityModule.provideEncryptionKeyGenerator();
    if (generator == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return generator;
  }

  static final class InstanceHolder {
    /**
     * The JVM initialises the holder class on first use of create(), so this shared instance is
     * made lazily and once.
     */
    private static final AndroidSecurityModule_ProvideEncryptionKeyGeneratorFactory INSTANCE = new AndroidSecurityModule_ProvideEncryptionKeyGeneratorFactory();

    private InstanceHolder() {}
  }
}
