/**
 * Stand-in for AgentWeb's WebCreator (not the real library): hands out the page's WebView.
 */
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
