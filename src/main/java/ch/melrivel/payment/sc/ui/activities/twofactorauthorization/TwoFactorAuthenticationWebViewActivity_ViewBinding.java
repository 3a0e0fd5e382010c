/*
 * Binds the activity's web view field to the required view with id twoFAWebView and clears it
 * again on unbind, following the ButterKnife Unbinder contract. A missing or wrongly typed view
 * makes the lookup throw at bind time.
 */
package ch.melrivel.payment.sc.ui.activities.twofactorauthorization;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class TwoFactorAuthenticationWebViewActivity_ViewBinding implements Unbinder {

    private TwoFactorAuthenticationWebViewActivity target;

    public TwoFactorAuthenticationWebViewActivity_ViewBinding(TwoFactorAuthenticationWebViewActivity target) {
        // Searches the window's decor view, so this must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public TwoFactorAuthenticationWebViewActivity_ViewBinding(TwoFactorAuthenticationWebViewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.twoFAWebView, "field 'webView'", WebView.class);
    }

    @Override
    public final void unbind() {
        TwoFactorAuthenticationWebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
    }
}
