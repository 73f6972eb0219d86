/*
 * Home screen: a ViewPager with tabs, each tab showing a custom view from SectionsPagerAdapter.
 * Both a tab tap and a swipe end in adapter.selectFragment for the new position. The splash screen
 * is installed before the base onCreate builds the layout. Pressing back opens the exit
 * confirmation instead of closing the screen.
 */
package com.galranix.b2b;

import android.os.Bundle;
import android.view.View;

import androidx.core.splashscreen.SplashScreen;
import androidx.viewpager.widget.ViewPager;

import com.galranix.b2b.ui.main.SectionsPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends BaseActivity {

    private SectionsPagerAdapter sectionsPagerAdapter;
    private ViewPager viewPagerMain;
    private TabLayout tabs;

    private final View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be an Integer, and the loop in initViewControls sets it to the tab
            // index.
            int position = (int) v.getTag();
            TabLayout.Tab tab = tabs.getTabAt(position);
            if (tab != null) {
                tab.select();
                sectionsPagerAdapter.selectFragment(position);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, because the base class sets the content view during that
        // call.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewControls() {
        super.initViewControls();

        sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        viewPagerMain = findViewById(R.id.view_pager);
        viewPagerMain.setAdapter(sectionsPagerAdapter);

        tabs = findViewById(R.id.tabs);
        // Fills the tab bar from the adapter's pages, so the loop below sets up one tab per page.
        tabs.setupWithViewPager(viewPagerMain);

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(sectionsPagerAdapter.getTabView(i));
                if (tab.getCustomView() != null) {
                    // The parent of the custom view is the whole tab view, so taps anywhere on the
                    // tab reach mTabOnClickListener.
                    View tabView = (View)tab.getCustomView().getParent();
                    tabView.setTag(i);
                    tabView.setOnClickListener(mTabOnClickListener);
                }
            }
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Attached here because viewPagerMain is only assigned in initViewControls, which the base
        // class runs first.
        viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                viewPagerMain.setCurrentItem(position);
                sectionsPagerAdapter.selectFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    protected boolean onCustomBackButtonPress() {
        // The base hook always returns true, so the else branch runs. It returns false, which
        // keeps the screen open until the user confirms.
        if (!super.onCustomBackButtonPress()) {
            return true;
        } else {
            exitConfirmDialog();
            return false;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }
}
