/*
 * Creates a DefaultWebView with a DefaultWebViewClient as the whole view of a pager page and loads
 * one of two URLs from string resources into it. newInstance stores the page index in the fragment
 * arguments, and that index picks the URL. loadUrl can be called again later to reload the same
 * page.
 */
package com.galranix.b2b.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galranix.b2b.R;
import com.galranix.b2b.domain.config.ConfigInfo;
import com.galranix.b2b.ext.DefaultWebView;
import com.galranix.b2b.ext.DefaultWebViewClient;

/**
 * A page holding the web view of one tab: 0 Find Deals, 1 My Account.
 */
public class PlaceholderFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    private DefaultWebView mWebView;

    /**
     * Uses fragment arguments rather than a field so the index survives the system recreating the
     * fragment.
     */
    public static PlaceholderFragment newInstance(int index) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new DefaultWebView(requireContext());
        mWebView.setWebViewClient(new DefaultWebViewClient(requireContext()));
        loadUrl();
        return mWebView;
    }

    public void loadUrl() {
        // Calls made before onCreateView, while the fragment has no web view yet, do nothing.
        if (mWebView == null) {
            return;
        }
        ConfigInfo configInfo = new ConfigInfo();
        configInfo.setFindDealsUrl(getString(R.string.find_deals_url));
        configInfo.setMyAccountUrl(getString(R.string.my_account_url));
        boolean findDeals = requireArguments().getInt(ARG_SECTION_NUMBER) == 0;
        mWebView.loadUrl(findDeals ? configInfo.getFindDealsUrl() : configInfo.getMyAccountUrl());
    }
}
