/*
 * Gives a ViewPager one PlaceholderFragment per entry of TAB_TITLES, with page titles and custom
 * tab views built from the same string ids. instantiateItem keeps each fragment the pager attaches
 * in mFragments, so selectFragment can make an already shown page reload its URL. Only the current
 * page's fragment is moved to the resumed state.
 */
package com.galranix.b2b.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galranix.b2b.R;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    private final Context mContext;
    /**
     * Slots stay null until the pager instantiates that position, and the array size follows
     * TAB_TITLES.
     */
    private final PlaceholderFragment[] mFragments = new PlaceholderFragment[TAB_TITLES.length];

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PlaceholderFragment.newInstance(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base method may return a fragment the FragmentManager already holds instead of
        // calling getItem, so caching here also catches restored fragments.
        mFragments[position] = (PlaceholderFragment) super.instantiateItem(container, position);
        return mFragments[position];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    public View getTabView(int position) {
        TextView tabView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
        tabView.setText(getPageTitle(position));
        return tabView;
    }

    public void selectFragment(int position) {
        // Does nothing for a page the pager has not instantiated yet.
        if (mFragments[position] != null) {
            mFragments[position].loadUrl();
        }
    }
}
