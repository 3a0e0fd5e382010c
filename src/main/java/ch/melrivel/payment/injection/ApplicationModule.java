/*
 * Supplies the application-wide Context by returning the MelrivelApplication instance itself under
 * the ApplicationContext qualifier.
 */
package ch.melrivel.payment.injection;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.payment.MelrivelApplication;

public class ApplicationModule {

    @ApplicationContext
    public Context provideContext(MelrivelApplication application) {
        return application;
    }

}
