/*
 * Checks that WebViewActivity loads the bundled index.html asset into its web view with JavaScript
 * enabled and a WebAppInterface registered as AndroidInterface. It also checks that the page's
 * script calls createWebPrintJob through that name.
 */
package com.galranix.b2b;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheLocalVoucherPage() throws Exception {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getJavascriptInterface("AndroidInterface") instanceof WebAppInterface);
        try (InputStream page = activity.getAssets().open("index.html")) {
            // The asset is decoded with the platform default charset, and a plain substring check
            // is enough to find the script call.
            assertTrue(new String(page.readAllBytes()).contains("AndroidInterface.createWebPrintJob()"));
        }
    }
}
