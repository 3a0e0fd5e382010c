package core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import javax.inject.Inject;

/** The client of a marketing details body: a tapped link opens in the browser, not in the body. */
public class DetailWebViewClient extends WebViewClient {
    @Inject
    public DetailWebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
