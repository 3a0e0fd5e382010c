/*
 * Assigns the injected Handler straight into a FragmentPagerActivity's handler field; the class
 * cannot be instantiated.
 */
package ch.melrivel.payment.ui.activities;

import android.os.Handler;

public final class FragmentPagerActivity_MembersInjector {
  private FragmentPagerActivity_MembersInjector() {
  }

  public static void injectHandler(FragmentPagerActivity instance, Handler handler) {
    instance.handler = handler;
  }
}
