/*
 * WebViewClient whose four overrides, for page finished, resource error, HTTP error and SSL error,
 * all have empty bodies. None of them calls the WebViewClient base method.
 */
package app.translate.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Page and error events are ignored.
public final class LoggingWebViewClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView view, String url) {
    }

    /**
     * Neither this nor the HTTP error callback records anything, so failed loads leave no trace
     * from this client.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }
}
