/*
 * Configures a WebView for the marketing details screen: it installs the fragment's client, turns
 * off caching and JavaScript, and sets the default font size.
 */
package app;

import android.webkit.WebView;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingDetailsFragment;
import ch.melrivel.payment.ui.components.DelayedWebView;

public final class WebViewSetup implements DelayedWebView.WebViewSetupCallback {
    private MarketingDetailsFragment fragment;

    public WebViewSetup(MarketingDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void setup(WebView webView) {
        // Reads the fragment's detailWebViewClient when setup runs, so the client current at that
        // moment is the one used.
        webView.setWebViewClient(this.fragment.detailWebViewClient);
        // 2 = WebSettings.LOAD_NO_CACHE
        webView.getSettings().setCacheMode(2);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setDefaultFontSize(14);
    }
}
