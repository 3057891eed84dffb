/*
 * Inflates home_weblink into the base frame and loads the link in its WebView. Setting a plain
 * WebViewClient keeps pages the user follows inside this view instead of handing them to a
 * browser.
 */
package com.app.uptownief.homesection;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.uptownief.R;
import com.app.uptownief.maincontainer.MainActivity;

/**
 * Shows the page of extra "link", titled with extra "name".
 */
public class HomeWeblink extends MainActivity {
    @BindView(R.id.MageNative_webview)
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentFrameLayout = findViewById(R.id.MageNative_frame_container);
        getLayoutInflater().inflate(R.layout.home_weblink, contentFrameLayout, true);
        ButterKnife.bind(this);
        setupToolbar();
        // Extra "link" must be present, because trim() is called on it directly.
        setToolbarTitle(getIntent().getStringExtra("name"));
        webView.setWebViewClient(new WebViewClient());
        // Some links are stored with a leading space.
        webView.loadUrl(getIntent().getStringExtra("link").trim());
    }
}
