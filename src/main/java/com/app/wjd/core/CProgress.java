/*
 * Shows and hides a blocking progress dialog with no title, registered under one fixed tag. Each
 * static show method builds a new instance, can store a string resource for its label, and adds it
 * under that tag. The hide method looks up the fragment by the same tag and dismisses it. The
 * stored resource id is read only when the view is built, so it must be set before the dialog is
 * shown.
 */
package com.app.wjd.core;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.wjd.R;

@SuppressWarnings("unused")
public class CProgress extends DialogFragment {

    public static final String LOADING_TAG = "loading";

    /**
     * -1 means no label was given, so the layout's own text stays as it is.
     */
    private int textResId = -1;

    public static void show(FragmentManager fm) {
        try {
            CProgress dialogFragment = new CProgress();
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            // Failures in show, such as a manager whose state is already saved, are caught and
            // logged instead of reaching the caller.
            dialogFragment.show(fm, LOADING_TAG);
            dialogFragment.setCancelable(false);
        } catch (Exception e) {
            Ln.e(e);
        }
    }

    public static void show(FragmentManager fm, int textResId) {
        try {
            CProgress dialogFragment = new CProgress();
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

            dialogFragment.setText(textResId);
            dialogFragment.show(fm, LOADING_TAG);
            dialogFragment.setCancelable(false);
        } catch (Exception e) {
            Ln.e(e);
        }
    }

    public static void hide(FragmentManager fm) {
        // Only the fragment added under the tag is found; if there is none, nothing happens.
        CProgress dialogFragment = (CProgress) fm
                .findFragmentByTag(LOADING_TAG);
        if (dialogFragment != null)
            dialogFragment.dismiss();
    }

    public void setText(int resid){
        this.textResId = resid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, null);
        TextView tvText = (TextView) view.findViewById(R.id.tv_text);
        //设置显示文本
        if(textResId!=-1){
            tvText.setText(textResId);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
