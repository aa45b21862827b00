/*
 * Fragment whose whole view is a MyWebView created in code, which loads the url that the hosting
 * activity's intent carries under MyWebView.URL.
 */
package com.app.wjd.ui.web;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WebFragment extends Fragment {

    private MyWebView myWebView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myWebView = new MyWebView(inflater.getContext());
        return myWebView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has set myWebView; the url is read from the activity, not
        // from fragment arguments.
        myWebView.loadUrl(getActivity().getIntent().getStringExtra(MyWebView.URL));
    }
}
