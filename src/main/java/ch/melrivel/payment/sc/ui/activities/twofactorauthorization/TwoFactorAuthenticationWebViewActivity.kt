/*
 * Hosts a web-based authorization flow in a WebView and hands its outcome back to the calling
 * activity as an activity result. onCreate reads the authorization request from the intent extra
 * "authorization_response", installs a WebViewClient that watches navigation, and starts clearing
 * all WebView cookies, passing the request and this activity to the removal callback.
 * startAuthorization turns the request into an authorize URL with URL-encoded query parameters and
 * loads it into the activity's webView. When navigation reaches the redirect URI, the result
 * parameter and state are copied into the result intent and the activity finishes; a back press
 * finishes with a "canceled" flag instead.
 */
package ch.melrivel.payment.sc.ui.activities.twofactorauthorization

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import butterknife.BindView

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.BaseActivity

import java.net.URLEncoder

import javax.inject.Inject

import o.AuthorizationResponseBody as AuthorizationRequest
import o.ContentLayout
import o.TwoFactorValueCallback as CookieRemovalCallback
import common.EncryptedPreferencesManager
import o.AuthorizationService as TwoFactorAuthenticationService

@ContentLayout(R.layout.activity_two_factor_authentication_web_view)
class TwoFactorAuthenticationWebViewActivity : BaseActivity() {

    @Inject
    lateinit var encryptedPreferencesManager: EncryptedPreferencesManager

    @Inject
    lateinit var twoFactorAuthenticationService: TwoFactorAuthenticationService

    /**
     * startAuthorization reads this field from outside, so it must only be called after onCreate
     * has bound the view, or the lateinit access throws.
     */
    @BindView(R.id.twoFAWebView)
    lateinit var webView: WebView


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.setBackgroundColor(Color.TRANSPARENT)
        // enable parsing of JS code in WebView
        webView.settings.javaScriptEnabled = true

        // The !! throws if the extra is missing, and the cast throws if it holds another
        // Parcelable type, so callers must put the request under exactly this key.
        val authorizationRequest = intent.getParcelableExtra<Parcelable>("authorization_response")!! as AuthorizationRequest

        webView.webViewClient = object : WebViewClient() {
            // This runs when the client object is built during onCreate, so the loading indicator
            // shows before any page is requested; onPageFinished hides it again and may do so once
            // per finished page.
            init {
                    showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                    hideLoading()
            }

            // Returning true keeps the WebView from loading the URL itself, while false lets it
            // load every URL that is not the redirect.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

                val urlString = request.url.toString()
                if (urlString.startsWith(authorizationRequest.redirectUri)) {
                    // read the result from the redirect URL
                    val result = request.url.getQueryParameter(authorizationRequest.responseType)
                    val state = request.url.getQueryParameter("state")
                    val returnIntent = Intent()
                    if (result != null) {
                        returnIntent.putExtra(authorizationRequest.responseType, result)
                        // State is optional and only forwarded when the redirect carried one.
                        if (state != null) {
                            returnIntent.putExtra("state", state)
                        }
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    } else {
                        // A redirect without the result parameter, such as an error redirect,
                        // cancels with an empty intent, unlike a back press, which adds
                        // "canceled".
                        setResult(Activity.RESULT_CANCELED, returnIntent)
                        finish()
                    }
                    return true
                }
                return false
            }
        }
        // Removal runs asynchronously, and the callback receives the request and this activity
        // once it completes.
        CookieManager.getInstance().removeAllCookies(CookieRemovalCallback(authorizationRequest, this))
    }

    /**
     * The result must be set before super.onBackPressed, because that call finishes the activity
     * and the result is read at finish.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra("canceled", true)
        setResult(Activity.RESULT_CANCELED, returnIntent)
        super.onBackPressed()
    }

    companion object {

        @JvmStatic
        fun startAuthorization(authorizationRequest: AuthorizationRequest, activity: TwoFactorAuthenticationWebViewActivity) {
            // scope, redirect_uri, response_type and client_id are always appended; URLEncoder
            // encodes a space as "+", so scope "a b" becomes "scope=a+b".
            var url = authorizationRequest.authorizeUri + "?" +
                    "scope=" + URLEncoder.encode(authorizationRequest.scope, "UTF-8") +
                    "&redirect_uri=" + URLEncoder.encode(authorizationRequest.redirectUri, "UTF-8") +
                    "&response_type=" + URLEncoder.encode(authorizationRequest.responseType, "UTF-8") +
                    "&client_id=" + URLEncoder.encode(authorizationRequest.clientId, "UTF-8")
            // Optional parameters are appended only when non-null, so the URL omits them instead
            // of sending empty values.
            if (authorizationRequest.state != null) {
                url += "&state=" +
                        URLEncoder.encode(authorizationRequest.state, "UTF-8")
            }
            if (authorizationRequest.nonce != null) {
                url += "&nonce=" + URLEncoder.encode(authorizationRequest.nonce, "UTF-8")
            }
            if (authorizationRequest.codeChallenge != null) {
                // code_challenge_method is added only together with code_challenge.
                url += "&code_challenge=" + URLEncoder.encode(authorizationRequest.codeChallenge, "UTF-8")
                url += "&code_challenge_method=" + URLEncoder.encode(authorizationRequest.codeChallengeMethod, "UTF-8")
            }
            activity.webView.loadUrl(url)
        }
    }
}
