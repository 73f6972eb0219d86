/*
 * Object exposed to page JavaScript. When a page calls createWebPrintJob, the system print service
 * prints what the WebView is currently showing, and each job is kept in mPrintJobs.
 */
package com.galranix.b2b;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.galranix.b2b.util.AppActivityManager;

import java.util.AbstractCollection;
import java.util.ArrayList;

public class WebAppInterface {
    Context mContext;

    private final WebView mView;
    private final AbstractCollection<PrintJob> mPrintJobs = new ArrayList<>();

    /** Instantiate the interface and set the context */
    public WebAppInterface(Context c, WebView view) {
        mContext = c;
        mView = view;
    }

    @JavascriptInterface
    public void createWebPrintJob() {
        try {
            // The print service comes from the manager's current activity, not mContext. Any
            // exception thrown here is ignored.
            PrintManager printManager = (PrintManager)AppActivityManager.getInstance().currentActivity().getSystemService(Context.PRINT_SERVICE);
            // Posted to the WebView because JavaScript interface methods are called off the UI
            // thread, while WebView calls must run on it.
            mView.post(() -> {
                PrintJob printJob = printManager.print("Dining Advantage Voucher", mView.createPrintDocumentAdapter("Dining Advantage Voucher"), new PrintAttributes.Builder().build());
                mPrintJobs.add(printJob);
            });
        } catch (Exception e) {}
    }
}
