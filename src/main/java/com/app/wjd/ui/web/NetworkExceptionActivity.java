/*
 * Error screen opened after a page fails to load. Tapping the content area or pressing back sends
 * the user to MainActivity, and the menu key is swallowed.
 */
package com.app.wjd.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wjd.MainActivity;
import com.app.wjd.R;

public class NetworkExceptionActivity extends Activity {

    @Bind(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_error);
        // This must follow setContentView, since binding looks llContent up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_content)
    public void onContentClick() {
        goMain();
    }

    private void goMain() {
        Intent i = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it, this
        // screen included.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                consumed = true;
                break;
            // Back is consumed and redirected, so it does not simply return to the page that
            // failed.
            case KeyEvent.KEYCODE_BACK:
                consumed = true;
                goMain();
                break;
            default:
                consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }
}
