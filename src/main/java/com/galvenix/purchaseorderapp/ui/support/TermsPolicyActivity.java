/*
 * Shows a web page in a WebView under a toolbar. The address comes from the intent extra "url" and
 * the toolbar title from "url_title". The toolbar is checked first, then the WebView, and the
 * error message names whichever view is missing.
 */
package com.galvenix.purchaseorderapp.ui.support;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;

import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class TermsPolicyActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_terms_policy, null, false);
        int missingId = R.id.includeToolbar;
        View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
        if (toolbarView != null) {
            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
            LinearLayout layout = (LinearLayout) view;
            WebView webView = (WebView) ViewFinder.findChildViewById(view, R.id.webViewTerms);
            if (webView != null) {
                setContentView(layout);

                String urlToLoad = getIntent().getStringExtra(EXTRA_URL);
                // A missing url extra becomes an empty string, so loadUrl never receives null.
                urlToLoad = (urlToLoad == null) ? "" : urlToLoad;

                this.setupToolbar(toolbar, getIntent().getStringExtra(EXTRA_URL_TITLE), true);
                // 2 is WebSettings.LOAD_NO_CACHE, so the page is fetched from the network instead
                // of from the cache.
                webView.getSettings().setCacheMode(2);
                webView.loadUrl(urlToLoad);
                return;
            }
            // Reached only when the toolbar exists but the WebView does not.
            missingId = R.id.webViewTerms;
        }
        BindingErrors.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_URL_TITLE = "url_title";

}
