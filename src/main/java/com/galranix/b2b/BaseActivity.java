/*
 * Base class for the app's screens. onCreate registers the activity with the shared
 * AppActivityManager, hides the title bar, sets the layout named by the subclass and builds the
 * message helper, then calls initViewControls and after it initViewData. Started activities are
 * counted in a static field. The back key goes through onCustomBackButtonPress, and Logout asks
 * the manager to finish every activity it holds.
 */
package com.galranix.b2b;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galranix.b2b.util.AppActivityManager;
import com.galranix.b2b.util.ShowMessageUtil;

public abstract class BaseActivity extends AppCompatActivity {

    public ShowMessageUtil showMessageUtil;

    /**
     * Shared by all subclasses: onStart adds one and onStop removes one, so it counts activities
     * between start and stop. For example, two started screens with one stopped give 1.
     */
    public static int activityCount;
    protected AppActivityManager appActivityManager = AppActivityManager.getInstance();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        create();
    }

    private void create() {
        // adding current activity to activity manager
        appActivityManager.addActivity(this);

        // generate main view of current activity
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature requested just above has to come before this call, because window
        // features can't be requested once content is set.
        setContentView(getContentViewId());

        // Initiate Show Message Util
        showMessageUtil = new ShowMessageUtil(this);

        // Controls are set up before data, and both after the layout exists, so a subclass can
        // find views in initViewControls and use them in initViewData.
        initViewControls();
        initViewData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityCount++;
    }

    @Override
    protected void onResume() { super.onResume(); }

    @Override
    protected void onStop() {
        super.onStop();
        activityCount--;
    }

    @Override
    protected void onPause() { super.onPause(); }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity in create(), so the manager drops this activity when it is
        // destroyed.
        appActivityManager.finishActivity(this);
    }


    /*** Native Key Listener ***/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = false;
        // The menu key returns false without reaching super, so its default handling never runs.
        if (keyCode != KeyEvent.KEYCODE_MENU)
        {
            switch(keyCode)
            {
                case KeyEvent.KEYCODE_BACK:
                    // Short-circuit: when the hook returns false, super is not called and false is
                    // returned, so the default back handling (finishing the screen) is skipped.
                    returnValue = onCustomBackButtonPress() && super.onKeyDown(keyCode, event);
                    break;
                default:
                    returnValue = super.onKeyDown(keyCode, event);
                    break;
            }
        }
        return returnValue;
    }

    /**
     *
     * @return true, to let the default back button handling run;
     *         false, if the child class has handled the back button press itself
     */
    protected boolean onCustomBackButtonPress() {
        return true;
    }

    //Exit Function
    public void exitConfirmDialog() {
        AlertDialog ad = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Dialog_Alert).create();
        ad.setTitle(this.getString(R.string.exit_system_notice));
        ad.setMessage(this.getString(R.string.exit_notice));
        ad.setButton(DialogInterface.BUTTON_NEGATIVE, this.getString(R.string.cancel), (dialog, which) -> {

        });

        // Both buttons dismiss the dialog. Only the positive one does more, by calling Logout.
        ad.setButton(DialogInterface.BUTTON_POSITIVE, this.getString(R.string.ensure), (dialog, which) -> Logout());

        ad.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data); }

    /*
     * To override the default functionality
     */
    protected void initViewControls() { }

    protected void initViewData() { }

    /**
     * Returns the layout resource used as the content view of the activity
     */
    protected abstract int getContentViewId();

    /**
     * Performs activity finishing
     */
    public void Logout() {
        appActivityManager.finishAllActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
