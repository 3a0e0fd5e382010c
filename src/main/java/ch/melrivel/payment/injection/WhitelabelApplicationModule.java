/*
 * Provides the Context qualified with @ApplicationContext by returning the MelrivelApplication it
 * receives, unchanged.
 */
package ch.melrivel.payment.injection;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.payment.MelrivelApplication;

public class WhitelabelApplicationModule {

  @ApplicationContext
  public Context provideContext(MelrivelApplication application) {
    return application;
  }
}
