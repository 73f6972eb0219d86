/*
 * Screen that loads the bundled index.html with JavaScript enabled. It exposes the print bridge to
 * the page as "AndroidInterface".
 */
package com.galranix.b2b;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        WebView myWebView = findViewById(R.id.webview);
        myWebView.loadUrl("file:///android_asset/index.html");
        // Page scripts must use this exact name, "AndroidInterface", to call createWebPrintJob.
        myWebView.addJavascriptInterface(new WebAppInterface(this, myWebView), "AndroidInterface");
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.setWebChromeClient(new WebChromeClient());
    }

}
