/*
 * Hosts the bottom tab bar; on creation it passes a recognized protocol string from the launch
 * intent to Collections, and a later intent switches the tab.
 */
package com.app.wjd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.app.wjd.ui.protocol.Collections;

public class MainActivity extends AppCompatActivity {

    public static String Tab = "tab";

    private MainTableBar mainTableBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainTableBar = new MainTableBar(this);
        processPush();
    }

    private void processPush() {
        String protocol = this.getIntent().getStringExtra("protocol");
        if (!TextUtils.isEmpty(protocol)) {
            // Missing or empty protocols, and any for which Collections.contain returns false, are
            // ignored.
            if (Collections.contain(protocol)) {
                //只处理指定的协议
                Collections.override(this, protocol);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without a tab extra falls back to TAB_FOUR, the MineFragment tab.
        mainTableBar.switchTab(intent.getIntExtra(Tab, MainTableBar.TAB_FOUR));
    }
}
