/*
 * Brings MainActivity to the front and passes a tab number in the MainActivity.Tab extra.
 */
package com.app.wjd.ui;

import android.content.Context;
import android.content.Intent;

import com.app.wjd.MainActivity;

public class MainTabSwitcher {
    public static final int TAB_INVESTMENT = 1;
    public static final int TAB_MINE = 3;
    public static final int TAB_MORE = 4;

    public static void to(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        // With both flags, any activities above an existing MainActivity are finished, and it
        // receives the intent in onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(MainActivity.Tab, tab);
        context.startActivity(intent);
    }
}
