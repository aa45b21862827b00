/*
 * A pattern-setting screen on top of the pattern library's SetPatternActivity; it hides the left
 * button and, once a pattern is set, stores the pattern's SHA-1 string on the current token and
 * lets the token choose the next page.
 */
package com.app.wjd.ui.lock;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.SetPatternActivity;

public class SetLockActivity extends SetPatternActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mLeftButton.setVisibility(View.GONE);
    }

    @Override
    protected void onSetPattern(List<PatternView.Cell> pattern) {
        // Only the SHA-1 string is stored, not the cells themselves.
        String patternSha1 = PatternUtils.patternToSha1String(pattern);
        UserToken token = AccountDataProvider.instance().getToken();
        // The password goes onto the token from getToken, whose goPage then decides where to go.
        token.patternpassword().setPatterPassword(patternSha1);
        token.goPage(this);
    }
}
