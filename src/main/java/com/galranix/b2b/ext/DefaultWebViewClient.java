/*
 * Page-load handler for DefaultWebView. On each page start it enables JavaScript, registers the
 * print bridge, notifies the optional listener and may show a progress dialog. On finish it hides
 * the dialog, and on print-coupon pages it injects script so a button click calls the bridge.
 * mailto, geo and tel links go to other apps, and load errors go to the listener.
 */
package com.galranix.b2b.ext;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galranix.b2b.BuildConfig;
import com.galranix.b2b.WebAppInterface;

public class DefaultWebViewClient extends WebViewClient {

    private final Context context;

    /**
     * Optional listener. Every callback checks it for null before using it.
     */
    private OnWebViewClientListener onWebViewClientListener;
    private DefaultWebView mView;

    ProgressDialog progressDialog;

    public interface OnWebViewClientListener {
        void onPageStarted();
        void onPageFinished();
        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
    }

    public void setOnWebViewClientListener(OnWebViewClientListener onWebViewClientListener) {
        this.onWebViewClientListener = onWebViewClientListener;
    }

    public DefaultWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Tied to BuildConfig.DEBUG, so WebView debugging is off in the release build shown.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);

        view.getSettings().setJavaScriptEnabled(true);

        if (onWebViewClientListener != null) {
            onWebViewClientListener.onPageStarted();
        }

        // This cast requires a DefaultWebView. Any other view throws ClassCastException. mView
        // keeps the latest started view, which showProgressDialog reads.
        mView = (DefaultWebView)view;
        mView.addJavascriptInterface(new WebAppInterface(mView.getContext(), mView), "AndroidInterface");

        // Posted so the dialog opens after this callback returns, using the mView just stored.
        mView.post(this::showProgressDialog);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (onWebViewClientListener != null) {
            onWebViewClientListener.onPageFinished();
        }

        hideProgressDialog();

        try {
            if (url.contains("print-coupon")) {
                // querySelector('button') matches only the first button on the page, and clicking
                // it calls createWebPrintJob. A null url raises NullPointerException here, which
                // the catch absorbs.
                view.evaluateJavascript("function createPrintJob(){AndroidInterface.createWebPrintJob()}document.querySelector('button').addEventListener('click', ()=>{createPrintJob();});",
                    null);
            }
        } catch (Exception e) {

        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // These schemes are opened with ACTION_VIEW, and true is returned so the WebView never
        // loads them, even when no app can handle them. Other URLs go to super, which lets the
        // WebView load them itself.
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {

            }
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    /*** Progress Loading Dialog ***/
    protected void showProgressDialog() {
        // The view's isShowProgressDialog flag decides whether a dialog is shown. Any earlier
        // dialog is closed first, so at most one is held.
        if (mView.isShowProgressDialog) {
            this.hideProgressDialog();
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Loading Page");
            progressDialog.setMessage("Loading...");

            progressDialog.show();
        }
    }

    protected void hideProgressDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.hide();
            progressDialog.dismiss();
            // Clearing the field makes later calls do nothing until a new dialog is shown.
            progressDialog = null;
        }
    }

    /*** Error Catch ***/
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        if (onWebViewClientListener != null) {
            onWebViewClientListener.onReceivedError(view, request, error);
        }

        super.onReceivedError(view, request, error);
    }
}
