/*
 * An unlock screen on the pattern library's ConfirmPatternActivity. A drawn pattern is turned into
 * its SHA-1 string and checked against the pattern token's stored password; wrong patterns are
 * counted through UnLockErrorCount, which survives restarts. A correct pattern resets that count
 * and runs a LoginRequest whose result updates and saves the token before moving on. The
 * forgot-pattern button clears the pattern token and opens the web login.
 */
package com.app.wjd.ui.lock;

import android.content.Intent;
import android.os.Bundle;

import com.app.wjd.R;
import com.app.wjd.core.CProgress;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.PatternPassword;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.http.apis.TokenResult;
import com.app.wjd.ui.LoginRequest;
import com.app.wjd.ui.web.WebActivity;

import java.util.List;

import me.zhanghai.android.patternlock.ConfirmPatternActivity;
import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

public class UnLockActivity extends ConfirmPatternActivity {

    private UnLockErrorCount errorCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeftButton.setText("使用其他方式登录");
        mRightButton.setText("忘记手势密码");
        // Wrong patterns drawn on an earlier lock screen still count.
        errorCount = new UnLockErrorCount(this);
        mNumFailedAttempts = errorCount.count();
    }

    @Override
    protected boolean isStealthModeEnabled() {
        // Stealth mode is off, so the drawn path stays visible while drawing.
        return false;
    }

    @Override
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        String password = PatternUtils.patternToSha1String(pattern);
        UserToken token = AccountDataProvider.instance().getPatterToken();
        PatternPassword patternPassword = token.patternpassword();
        return patternPassword.checkPatterPassword(password);
    }

    @Override
    protected void onWrongPattern() {
        // The base call raises mNumFailedAttempts before add(); on the fifth failure add() resets
        // the stored count and shows its dialog, while the message below reads 5 used and 0 left.
        super.onWrongPattern();
        errorCount.add();
        // The remaining count is 5 minus the base class's mNumFailedAttempts. For example, after 2
        // failures the message shows 2 used and 3 left.
        String text = getString(R.string.wrongCount, mNumFailedAttempts, (errorCount.maxWrongCount() - mNumFailedAttempts));
        mMessageText.setText(text);
    }

    @Override
    protected void onCancel() {
        // Leaves cancelling to the base class.
        super.onCancel();
    }

    @Override
    //忘记手势密码
    protected void onForgotPassword() {
        // The base handling runs first, then the pattern token is cleared and the web login
        // opened.
        super.onForgotPassword();
        login();
    }


    @Override
    protected void onConfirmed() {
        // The count is cleared before the request, so it stays cleared even if the login fails.
        errorCount.reset();
        // The progress dialog is hidden in onFinally, whether the request succeeds or fails.
        CProgress.show(getSupportFragmentManager());
        new LoginRequest() {
            @Override
            protected void onSuccess(TokenResult tokenResult) throws Exception {
                super.onSuccess(tokenResult);
                AccountDataProvider instance = AccountDataProvider.instance();
                UserToken token = instance.getPatterToken();
                TokenResult.Result infobj = tokenResult.getInfobj();
                // The mac and isTrue values from the response are written into the pattern token
                // and saved before goPage runs.
                token.updateSign(infobj.getMac(), infobj.getIsTrue());
                instance.save(token);
                token.goPage(UnLockActivity.this);
                // Finishing after goPage takes the lock screen off the back stack.
                UnLockActivity.this.finish();
            }

            @Override
            protected void onFinally() throws RuntimeException {
                CProgress.hide(getSupportFragmentManager());
            }

        }.execute();
    }

    // 使用其他方式登录
    private void login() {
        // The pattern token and its wrong count are cleared before the web login opens.
        AccountDataProvider.instance().cleanPatternToken();
        errorCount.reset();
        // This activity is not finished, so it is still there behind the web login.
        Intent intent = WebActivity.create(this, "https://app1.lending.example/appLogin.jhtml?type=0");
        startActivity(intent);
    }

}
