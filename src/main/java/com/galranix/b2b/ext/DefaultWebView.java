/*
 * A WebView with a public flag, true by default, for showing a progress dialog.
 */
package com.galranix.b2b.ext;

import android.content.Context;
import android.webkit.WebView;

public class DefaultWebView extends WebView {

    public boolean isShowProgressDialog = true;

    public DefaultWebView(Context context) {
        super(context);
    }
}
