/*
 * Builds a view that shows the service number from string resources and opens the dialer with that
 * number when the call button is clicked.
 */
package com.app.wjd.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.wjd.R;

/**
 * Customer-service tab: shows the service number and dials it.
 */
public class CallPhoneFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_phone, null);
        // Read once and final, so the click listener dials the same number that is displayed.
        final String phone = getString(R.string.service_phone);
        TextView tvPhone = ButterKnife.findById(view, R.id.tv_phone);
        tvPhone.setText(phone);
        ButterKnife.findById(view, R.id.bt_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer; the user still places the call, and no
                // call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        return view;
    }
}
