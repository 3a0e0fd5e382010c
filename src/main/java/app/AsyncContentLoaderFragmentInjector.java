/*
 * Static setters that write dependencies straight into the package-visible fields of an
 * AsyncContentLoaderFragment, so dependency injection can fill the fragment without a constructor.
 * Each setter only assigns its field. The fragment sees null in any field whose setter has not run
 * yet.
 */
package app;

import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment;

import common.CommonErrorDialogHelper;
import common.DialogHelper;
import common.Mvp;
import dagger.Lazy;

public final class AsyncContentLoaderFragmentInjector<P extends Mvp.Presenter> {
    /**
     * The dialog helper arrives as a dagger Lazy, so the helper itself is created only on the
     * fragment's first get() call, not at injection time.
     */
    public static <P extends Mvp.Presenter> void injectDialogHelperLazy(AsyncContentLoaderFragment<P> asyncContentLoaderFragment, Lazy<DialogHelper> lazy) {
        asyncContentLoaderFragment.dialogHelperLazy = lazy;
    }

    public static <P extends Mvp.Presenter> void injectCommonErrorDialogHelper(AsyncContentLoaderFragment<P> asyncContentLoaderFragment, CommonErrorDialogHelper commonErrorDialogHelper) {
        asyncContentLoaderFragment.commonErrorDialogHelper = commonErrorDialogHelper;
    }

    public static <P extends Mvp.Presenter> void injectContextWrapper(AsyncContentLoaderFragment<P> asyncContentLoaderFragment, AppContextWrapper contextWrapper) {
        asyncContentLoaderFragment.contextWrapper = contextWrapper;
    }
}
