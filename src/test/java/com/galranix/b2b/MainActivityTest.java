/*
 * Robolectric tests that drive a fully set up MainActivity and check its two tabs, the URL each
 * page's web view loads, reloading when a tab is selected, the exit dialog on the back key and how
 * AppActivityManager tracks instances. Pages are found through the fragment tag that
 * FragmentPagerAdapter gives each position, built from the pager id and the index.
 */
package com.galranix.b2b;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.galranix.b2b.ext.DefaultWebView;
import com.galranix.b2b.ext.DefaultWebViewClient;
import com.galranix.b2b.util.AppActivityManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private TabLayout tabs;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the pager and tabs exist before each test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        tabs = activity.findViewById(R.id.tabs);
    }

    private String loadedUrl(int position) {
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
        // Also checks that each page's web view uses DefaultWebViewClient.
        assertTrue(((DefaultWebView) page).getWebViewClient() instanceof DefaultWebViewClient);
        return shadowOf((DefaultWebView) page).getLastLoadedUrl();
    }

    @Test
    public void opensWithTwoCustomTabs() {
        assertNotNull(activity.findViewById(R.id.view_pager));
        assertEquals(2, tabs.getTabCount());
        String[] titles = {"Find Deals", "My Account"};
        for (int i = 0; i < 2; i++) {
            View custom = tabs.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((TextView) custom).getText().toString());
            // The parent of each custom view must be tagged with the tab's position, boxed as an
            // Integer.
            assertEquals(i, ((View) custom.getParent()).getTag());
        }
    }

    @Test
    public void pagesLoadTheirSettingWithTimestamp() {
        // Each URL must end in a t query parameter made only of digits, for example
        // find-deals?t=123.
        assertTrue(loadedUrl(0).matches("http://localhost:8080/find-deals\\?t=\\d+"));
        assertTrue(loadedUrl(1).matches("http://localhost:8080/my-account\\?t=\\d+"));
    }

    @Test
    public void switchingTabReloadsThatPage() throws Exception {
        String account = loadedUrl(1), deals = loadedUrl(0);
        // Pauses briefly so that a reload has time to produce a different t value from the first
        // load, which the inequality checks below need.
        Thread.sleep(5);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(loadedUrl(1).startsWith("http://localhost:8080/my-account?t="));
        assertNotEquals(account, loadedUrl(1));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertNotEquals(deals, loadedUrl(0));
    }

    private AlertDialog pressBack() {
        // onKeyDown must return false for back and leave an exit dialog showing.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backShowsExitDialogWhoseButtonsCancelOrExit() {
        // A second tracked activity, which the exit button must finish as well.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = pressBack();
        assertEquals(activity.getString(R.string.exit_system_notice),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.exit_notice),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs queued main-thread work so the dismissal and any finish calls take effect before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(second.isFinishing());
        // After exiting, the manager's stack is empty.
        assertNull(AppActivityManager.getInstance().currentActivity());
    }

    @Test
    public void createdActivitiesAreTrackedUntilDestroyed() {
        AppActivityManager manager = AppActivityManager.getInstance();
        assertSame(activity, manager.currentActivity());
        ActivityController<MainActivity> newer = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(newer.get(), manager.currentActivity());
        newer.destroy();
        assertSame(activity, manager.currentActivity());
        controller.destroy();
        // Checks only that the destroyed activity is no longer on top, not that the stack is
        // empty.
        assertNotSame(activity, manager.currentActivity());
    }
}
