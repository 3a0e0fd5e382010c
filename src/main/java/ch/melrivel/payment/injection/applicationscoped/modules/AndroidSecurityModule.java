/*
 * Supplies two security helpers from static methods. The first is an encrypted-preferences factory
 * built on the application context and marked with the application scope annotation. The second is
 * a key generator with no scope, which its method creates anew on every call.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import o.EncryptedSharedPreferencesFactory;
import o.EncryptionKeyGenerator;

public abstract class AndroidSecurityModule {
    @ApplicationScoped
    public static EncryptedSharedPreferencesFactory provideEncryptedSharedPreferencesFactory(@ApplicationContext final Context context) {
        return new EncryptedSharedPreferencesFactory(context);
    }

    public static EncryptionKeyGenerator provideEncryptionKeyGenerator() {
        return new EncryptionKeyGenerator();
    }
}
