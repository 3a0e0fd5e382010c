/*
 * Binds Settings3dSecureActivity's webView field to the cc3dSecureWebView view after the base
 * navigation binding has run; unbind clears that field before delegating to the base, and a second
 * unbind throws because target is already null.
 */
package ch.melrivel.payment.sc.ui.activities.settings;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

public final class Settings3dSecureActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    private Settings3dSecureActivity target;

    public Settings3dSecureActivity_ViewBinding(Settings3dSecureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Settings3dSecureActivity_ViewBinding(Settings3dSecureActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails with IllegalStateException if the view is missing or is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.cc3dSecureWebView, "field 'webView'", WebView.class);
    }

    @Override
    public final void unbind() {
        Settings3dSecureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        super.unbind();
    }
}
