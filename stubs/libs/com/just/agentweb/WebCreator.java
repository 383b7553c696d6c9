package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's WebCreator (not the real library): hands out the page's WebView.
 */
public interface WebCreator {
    WebView getWebView();
}
