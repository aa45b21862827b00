/*
 * Drives the countdown on a verification-code button. While the timer runs, each one-second tick
 * disables the text view and shows the seconds left. When it ends, the view is enabled again with
 * a retry label. Counting begins only once start() is called.
 */
package com.app.wjd.core;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.app.wjd.R;
import com.app.wjd.ui.RegisterActivity;

/**
 * 验证码倒计时
 */
public class TimeCount extends CountDownTimer {
    private static final long countDownInterval = 1000;
    private static final long millisInFuture = 60000;
    private TextView view;

    public TimeCount(TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    public TimeCount(RegisterActivity registerActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        // This constructor finds the button in the given activity and uses the caller's duration
        // and interval instead of the fixed sixty seconds.
        this.view = (TextView) registerActivity.findViewById(R.id.btn_get_checkcode);
    }


    @Override
    public void onFinish() {//计时完毕时触发
        this.view.setText("重新获取");
        this.view.setEnabled(true);
        this.view.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        this.view.setEnabled(false);
        this.view.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows 59.
        this.view.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
        this.view.setTextColor(view.getResources().getColor(R.color.orange));
    }
}
