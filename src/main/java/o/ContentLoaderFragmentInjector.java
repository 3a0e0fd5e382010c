/*
 * Static setters that write injected dependencies straight into package-visible fields of a
 * BaseContentLoaderFragment. Each call replaces whatever that field held before.
 */
package o;

import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;

import core.DialogHelper;
import core.FastFadeTransition;
import core.ResourceProvider;

import dagger.Lazy;

public final class ContentLoaderFragmentInjector {

  /**
   * The DialogHelper arrives wrapped in a dagger Lazy, so it is only created when the fragment
   * first calls get on it.
   */
  public static void setDialogHelperLazy(BaseContentLoaderFragment instance,
      Lazy<DialogHelper> dialogHelperLazy) {
    instance.dialogHelperLazy = dialogHelperLazy;
  }

  public static void setContextWrapper(BaseContentLoaderFragment instance,
      ResourceProvider contextWrapper) {
    instance.contextWrapper = contextWrapper;
  }

  public static void setFastFadeTransition(BaseContentLoaderFragment instance,
      FastFadeTransition fastFadeTransition) {
    instance.fastFadeTransition = fastFadeTransition;
  }
}
