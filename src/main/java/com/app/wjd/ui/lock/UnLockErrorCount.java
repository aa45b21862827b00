package com.app.wjd.ui.lock;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

import com.app.wjd.core.user.AccountDataProvider;

/**
 * Counts wrong patterns, kept in the preferences so that a reopened lock screen or a restarted app
 * goes on from the same count. On the fifth, it shows a dialog that closes the activity and clears
 * the stored token and pattern password.
 */
public class UnLockErrorCount {

    private int errorCount;


    private static final int MAX_WRONG_COUNT = 5;

    private static final String WRONG_COUNT = "unlock_wrong_count";

    private final Activity context;

    public UnLockErrorCount(Activity context) {
        this.context = context;
        errorCount = preferences().getInt(WRONG_COUNT, 0);
    }

    void add() {
        errorCount++;
        if (errorCount == MAX_WRONG_COUNT) {
            // Resetting to 0 here means a later failure starts a new run of five.
            errorCount = 0;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            // The dialog is not cancelable, so its button is the only way to dismiss it.
            alertDialog.setCancelable(false)
                    .setMessage("由于手势密码错误超过5次，您将退出登录，请重新登录设置新的手势密码")
                    .setTitle("手势密码错误超过5次")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The activity finishes first, and the credentials are cleared after
                            // it.
                            context.finish();
                            AccountDataProvider.instance().cleanTokenAndPatterPassword();
                        }
                    })
                    .create()
                    .show();
        }
        preferences().edit().putInt(WRONG_COUNT, errorCount).apply();
    }

    /** A right pattern, or giving the pattern up, starts the count again. */
    void reset() {
        errorCount = 0;
        preferences().edit().putInt(WRONG_COUNT, errorCount).apply();
    }

    int count() {
        return errorCount;
    }

    private SharedPreferences preferences() {
        return AccountDataProvider.instance().getSharedPreferences();
    }

    public int maxWrongCount() {
        return MAX_WRONG_COUNT;
    }


}
