/*
 * Defers creating a WebView: the layout inflates only a ViewStub, and a task posted on that stub
 * inflates the real WebView after INFLATION_DELAY milliseconds. Calls to startLoadData made before
 * then are kept in the three stored fields and replayed once the WebView exists, right after the
 * setup callback has run. Later calls go straight to the WebView. A callback set after the posted
 * task has run is never invoked.
 */
package ch.melrivel.payment.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewStub
import android.webkit.WebView
import android.widget.RelativeLayout

import ch.melrivel.payment.R

class DelayedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var loadedData: String? = null
    private var mimeType: String? = null
    private var encoding: String? = null

    private var webViewSetupCallback: WebViewSetupCallback? = null
    private val stub: ViewStub = inflate(context, R.layout.web_view_delayed, this).findViewById(R.id.webview_stub)
    private var webView: WebView? = null

    init {
        stub.postDelayed({
            val wv: WebView = stub.inflate() as WebView
            webViewSetupCallback?.setup(wv)
            // Setup runs before loading so that settings and clients are already in place for the
            // first page.
            loadedData?.let { wv.loadDataWithBaseURL(null, it, mimeType, encoding, null) }
            webView = wv
        }, INFLATION_DELAY)
    }

    /**
     * [WebViewSetupCallback] will be called when the prepared [WebView] really has been inflated. It
     * can be used to apply settings or assign callbacks to the WebView
     */
    fun setWebViewSetupCallback(callback: WebViewSetupCallback) {
        webViewSetupCallback = callback
    }

    /**
     * @see [WebView.loadDataWithBaseURL] for further explanation on parameters
     */
    fun startLoadData(data: String, mimeType: String, encoding: String) {
        this.loadedData = data
        this.mimeType = mimeType
        this.encoding = encoding
        // The WebView is null until the posted task runs; in that case the stored fields carry
        // this load.
        webView?.loadDataWithBaseURL(null, data, mimeType, encoding, null)
    }

    interface WebViewSetupCallback {
        fun setup(webView: WebView)
    }

    companion object {
        const val INFLATION_DELAY = 1L
    }
}
