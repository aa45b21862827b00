/*
 * Robolectric tests of the register screen, opened through the home screen's register button. The
 * helpers fill the five text fields, set the licence box, and click then run the main thread.
 * sendSms clicks get-code and waits for the sent toast. The first test walks the whole path:
 * captcha refresh, SMS code with its countdown, the hashed password, and the move on to
 * OpenAccountActivity. The second checks each local field rule and that no request leaves. The
 * third covers the wrong SMS code and the unknown-inviter dialog, then registers again with the
 * inviter left empty.
 */
package com.app.wjd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.R;
import com.app.wjd.core.TimeCount;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.ui.protocol.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class RegisterTest extends AppTestCase {
    private RegisterActivity activity;

    private RegisterActivity openFromHome() throws Exception {
        startServer(data());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_register).performClick();
        // Storing the screen in the field is what text, licence and click act on, so every test
        // calls openFromHome first.
        return activity = open(RegisterActivity.class, nextStarted(RegisterActivity.class));
    }

    private void fill(String phone, String password, String image, String sms, String inviter) {
        text(R.id.et_phoneNo).setText(phone);
        text(R.id.et_password).setText(password);
        text(R.id.et_checked).setText(image);
        text(R.id.et_phone_code).setText(sms);
        text(R.id.et_recommend).setText(inviter);
    }

    private EditText text(int id) {
        return activity.findViewById(id);
    }

    private void licence(boolean checked) {
        ((CheckBox) activity.findViewById(R.id.cb_accpet_license)).setChecked(checked);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        runMainThread();
    }

    private void sendSms() {
        click(R.id.btn_get_checkcode);
        waitUntil(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newUserRegistersFromHomeAndGoesOnToOpenAccount() throws Exception {
        openFromHome();
        ImageView captcha = activity.findViewById(R.id.iv_checkcode);
        // Clearing the image lets the wait below tell when the reloaded captcha arrives. The
        // screen already asked once on opening, so the click makes the second request.
        captcha.setImageDrawable(null);
        click(R.id.iv_checkcode);
        waitUntil(() -> server.requests("/appCaptchaImage.jhtml").size() == 2 && captcha.getDrawable() != null);
        assertEquals(captcha.getContentDescription(), server.requests("/appCaptchaImage.jhtml").get(1).get("captId"));
        fill("13900000009", "abc123", "x7k2", "", "");
        sendSms();
        Map<String, String> sms = server.requests("/app/appSendCode.jhtml").get(0);
        assertEquals("13900000009", sms.get("phone"));
        assertEquals("0", sms.get("type"));
        assertEquals("x7k2", sms.get("capt"));
        assertEquals(activity.findViewById(R.id.iv_checkcode).getContentDescription(), sms.get("captId"));
        TextView getCode = activity.findViewById(R.id.btn_get_checkcode);
        // While counting, the button shows seconds, is disabled, and the voice-code row appears.
        assertTrue(getCode.getText().toString().endsWith("秒"));
        assertFalse(getCode.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_voice_code).getVisibility());
        // Moving the clock 61 seconds runs the countdown to its end, which restores the "重新获取"
        // label and re-enables the button.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        runMainThread();
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        // A 2000 ms count with 1000 ms ticks. After 3 seconds it has finished, so the button is
        // enabled again.
        new TimeCount(activity, 2000, 1000).start(); // made from the screen, it counts on the code button
        runMainThread();
        assertTrue(getCode.getText().toString().endsWith("秒"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        runMainThread();
        assertTrue(getCode.isEnabled());

        text(R.id.et_phone_code).setText("123456");
        licence(true);
        click(R.id.btn_register);
        waitUntil(() -> !server.requests("/app/appRegister.jhtml").isEmpty());
        // The password is sent as UserToken.getMD5 of the typed text, not as the text itself.
        assertEquals(UserToken.getMD5("abc123"), server.requests("/app/appRegister.jhtml").get(0).get("password"));
        waitUntil(() -> AccountDataProvider.instance().getToken() != null);
        nextStarted(OpenAccountActivity.class);
        UserToken token = AccountDataProvider.instance().getToken();
        // A fresh member gets isTrue "1", the not-opened state that leads on to
        // OpenAccountActivity.
        assertEquals("1", token.getIsTrue());
        assertEquals("13900000009", token.getName());
    }

    @Test
    public void fieldRulesRefuseBeforeAnyRequest() throws Exception {
        openFromHome();
        // The register link starts another RegisterActivity; the next line takes that intent so
        // later checks don't see it.
        Collections.override(activity, "5jd://register");
        nextStarted(RegisterActivity.class);
        // Each row gives phone, password, captcha, the field expected to carry the error, and its
        // message. The password rows show it must be 6–16 characters and mix letters with digits:
        // "abcdefg" and "1234567" both fail.
        Object[][] cases = {
                {"", "abc123", "x", R.id.et_phoneNo, "请输入手机号"},
                {"1390000000", "abc123", "x", R.id.et_phoneNo, "请输入11位手机号"},
                {"13900000009", "", "x", R.id.et_password, "请输入密码"},
                {"13900000009", "ab12", "x", R.id.et_password, "密码须为6-16位字母和数字组合"},
                {"13900000009", "abcdefg", "x", R.id.et_password, "密码须为6-16位字母和数字组合"},
                {"13900000009", "1234567", "x", R.id.et_password, "密码须为6-16位字母和数字组合"},
                {"13900000009", "abc123", "", R.id.et_checked, "请输入图形验证码"}};
        for (Object[] c : cases) {
            fill((String) c[0], (String) c[1], (String) c[2], "123456", "");
            // Errors are cleared before each case, so an error left by an earlier case can't
            // satisfy the assertion.
            for (int id : new int[]{R.id.et_phoneNo, R.id.et_password, R.id.et_checked}) text(id).setError(null);
            // The get-code button runs the phone, password and captcha checks.
            click(R.id.btn_get_checkcode);
            assertEquals(c[4], String.valueOf(text((Integer) c[3]).getError()));
        }
        fill("13900000009", "abc123", "x", "", "");
        licence(true);
        // Register adds the SMS-code check; it fires even with the licence ticked.
        click(R.id.btn_register);
        assertEquals("请输入短信验证码", String.valueOf(text(R.id.et_phone_code).getError()));
        licence(false);
        text(R.id.et_phone_code).setText("123456");
        click(R.id.btn_register);
        // With every field filled, the unticked licence is the last refusal and is shown as a
        // toast.
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertTrue(server.requests("/app/appSendCode.jhtml").isEmpty());
        assertTrue(server.requests("/app/appRegister.jhtml").isEmpty());
    }

    @Test
    public void unknownInviterAsksThenRegistersWithoutIt() throws Exception {
        openFromHome();
        // The inviter number is not a member known to the server.
        fill("13900000009", "abc123", "x7k2", "", "13911112222");
        sendSms();
        TextView voice = activity.findViewById(R.id.tv_voice_code);
        voice.performClick();
        waitUntil(() -> "语音验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.requests("/app/appSendCode.jhtml").get(1).get("type"));
        assertTrue(voice.getText().toString().endsWith("秒"));

        text(R.id.et_phone_code).setText("654321");
        licence(true);
        click(R.id.btn_register);
        // The server rejects "654321"; the retry with "123456" passes the code but stops at the
        // unknown inviter.
        waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        text(R.id.et_phone_code).setText("123456");
        click(R.id.btn_register);
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("exitAlert") != null);
        // The dialog appears before any token is saved, so the member is not registered yet.
        assertNull(AccountDataProvider.instance().getToken());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exitAlert");
        // Running the main thread lets the dialog build its view before its text is read.
        runMainThread();
        assertEquals("推荐人手机号13911112222不存在，是否不填推荐人继续注册？",
                ((TextView) dialog.getView().findViewById(R.id.tv_text)).getText().toString());
        dialog.getView().findViewById(R.id.bt_confirm).performClick();
        // Three register requests are expected: wrong code, unknown inviter, and the confirmed
        // retry.
        waitUntil(() -> server.requests("/app/appRegister.jhtml").size() == 3 && AccountDataProvider.instance().getToken() != null);
        // Confirming resends the registration with tjpphone empty.
        assertEquals("", server.requests("/app/appRegister.jhtml").get(2).get("tjpphone"));
        nextStarted(OpenAccountActivity.class);
    }
}
