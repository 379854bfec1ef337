/*
 * Opens the address passed in the "URL" extra in a WebView that fills the activity.
 */
package com.mrserviceman.messenger.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.loadUrl(getIntent().getStringExtra("URL"));
        setContentView(webView);
    }
}
