/*
 * Tests DefaultWebViewClient by calling the callbacks of the client attached to the first page of
 * a set-up MainActivity. The tests cover the progress dialog and listener on page start, finish
 * and error, the URL schemes handed to other apps as view intents, and the print script that
 * coupon print pages receive.
 */
package com.galranix.b2b.ext;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.galranix.b2b.MainActivity;
import com.galranix.b2b.R;
import com.galranix.b2b.WebAppInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultWebViewClientTest {

    private static final String PAGE = "http://localhost:8080/find-deals";
    private MainActivity activity;
    private DefaultWebView view;
    private DefaultWebViewClient client;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 0 is the Find Deals page.
        view = (DefaultWebView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView();
        client = (DefaultWebViewClient) view.getWebViewClient();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadingDialogFollowsThePageAndListenerHearsEachStep() {
        List<String> heard = new ArrayList<>();
        client.setOnWebViewClientListener(new DefaultWebViewClient.OnWebViewClientListener() {
            public void onPageStarted() { heard.add("started"); }
            public void onPageFinished() { heard.add("finished"); }
            public void onReceivedError(WebView v, WebResourceRequest r, WebResourceError e) { heard.add("error"); }
        });
        // With the flag off no dialog appears, yet the listener still hears the start.
        view.isShowProgressDialog = false;
        client.onPageStarted(view, PAGE, null);
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        view.isShowProgressDialog = true;
        client.onPageStarted(view, PAGE, null);
        idle();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading Page", shadowOf(dialog).getTitle());
        // By this point the web view also exposes a WebAppInterface as AndroidInterface.
        assertTrue(shadowOf(view).getJavascriptInterface("AndroidInterface") instanceof WebAppInterface);

        // Finishing the page dismisses the dialog opened on start.
        client.onPageFinished(view, PAGE);
        assertFalse(dialog.isShowing());
        // The proxy answers false to every method, so isForMainFrame reports a sub-frame error; it
        // only works while the client calls boolean methods on it.
        WebResourceRequest subFrame = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        client.onReceivedError(view, subFrame, null);
        // Expects exactly one event per callback, in call order, including the start heard while
        // the dialog was off and the sub-frame error.
        assertEquals(Arrays.asList("started", "started", "finished", "error"), heard);
    }

    @Test
    public void phoneMailAndMapLinksOpenOutsideOthersStay() {
        // Phone, mail and map links are consumed and start an ACTION_VIEW intent carrying the same
        // URL.
        for (String url : new String[]{"tel:5551234", "mailto:deals@example.com", "geo:40.7,-74.0"}) {
            assertTrue(client.shouldOverrideUrlLoading(view, url));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }
        // An https link stays in the web view and starts nothing.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/deals"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // From here, starting an activity that no intent can resolve throws, and the client must
        // still return true without the failure escaping.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:deals@example.com"));
    }

    @Test
    public void voucherPageGetsPrintScriptAndPrints() {
        client.onPageStarted(view, PAGE, null);
        client.onPageFinished(view, PAGE);
        assertSame(client, view.getWebViewClient());
        // An ordinary page gets no injected script.
        assertNull(shadowOf(view).getLastEvaluatedJavascript());
        // A print-coupon URL makes onPageFinished evaluate a script that calls createWebPrintJob.
        client.onPageFinished(view, "http://localhost:8080/print-coupon/42");
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("AndroidInterface.createWebPrintJob()"));

        ((WebAppInterface) shadowOf(view).getJavascriptInterface("AndroidInterface")).createWebPrintJob();
        // After queued work runs, Robolectric's PrintManager logs that printing is unavailable,
        // which shows the call reached the print service.
        idle();
        assertTrue(ShadowLog.getLogsForTag("PrintManager").stream()
                .anyMatch(log -> log.msg.contains("android.software.print not available")));
    }
}
