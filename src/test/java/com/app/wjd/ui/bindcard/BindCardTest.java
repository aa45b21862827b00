/*
 * Robolectric tests of the bank-card binding screen for member lisi, who has an account but no
 * card. openAsMember sets lisi's newcomerCoupon flag, logs lisi in and builds the screen from the
 * intent goPage started. pick opens a picker dialog and chooses a row. askCode chooses bank,
 * province and city, fills the card data and asks for the SMS code. bind adds the code and the
 * licence tick and submits. The tests check the request fields, where success goes with and
 * without a coupon, the checks that run before any request, and that destroying the screen stops
 * its countdown.
 */
package com.app.wjd.ui.bindcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.R;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class BindCardTest extends AppTestCase {
    /**
     * The controller is kept so leaveScreen, or a test, can run the screen's pause-stop-destroy
     * sequence.
     */
    private ActivityController<BindCardActivity> screen;
    private BindCardActivity activity;

    /** Member lisi (account opened, no card) logged in; the app's own goPage opens the screen. */
    private void openAsMember(boolean coupon) throws Exception {
        JsonObject data = data();
        JsonObject lisi = data.getAsJsonArray("members").get(1).getAsJsonObject();
        // This flag decides the success path: the coupon page when true, the account tab
        // otherwise.
        lisi.addProperty("newcomerCoupon", coupon);
        startServer(data);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // isTrue "2" is the opened-but-no-card state, for which goPage starts BindCardActivity.
        UserToken token = new UserToken("", "lisi", lisi.get("mac").getAsString(), "10002", "2");
        AccountDataProvider.instance().save(token);
        token.goPage(main);
        Intent intent = nextStarted(BindCardActivity.class);
        settle();
        screen = Robolectric.buildActivity(BindCardActivity.class, intent).setup();
        activity = screen.get();
        // Name and ID number come from the server, so the test waits for them to appear.
        waitUntil(() -> text(R.id.bind_card_name).equals("姓名：李四"));
        assertEquals("身份证号：320102198805052345", text(R.id.bind_card_idnumber));
    }

    /** The screen is left, as a user leaves it, which stops its countdown timer. */
    @After
    public void leaveScreen() {
        // A test that already destroyed the screen sets it to null, which keeps the sequence from
        // running twice.
        if (screen != null) screen.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pick(int button, int position) {
        activity.findViewById(button).performClick();
        runMainThread();
        // The picker's content is a ListView whose adapter may fill later, for example cities
        // loaded by province. The wait needs at least position+1 rows.
        ListView list = (ListView) shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getView();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // Row 1 of each list gives 中国建设银行, 江苏省 and 苏州市, as askCode asserts.
        list.performItemClick(null, position, position);
        runMainThread();
    }

    private void fill(String branch, String number, String phone, String code) {
        ((EditText) activity.findViewById(R.id.bind_card_branch_bank)).setText(branch);
        ((EditText) activity.findViewById(R.id.bind_card_card_number)).setText(number);
        ((EditText) activity.findViewById(R.id.bind_card_cell_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.bind_card_verification_code)).setText(code);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        runMainThread();
    }

    /** Picks CCB, 江苏省, 苏州市, asks the code and submits it, licence checked. */
    private Map<String, String> bind() {
        askCode();
        fill("苏州支行", "6217000000001111", "13800000002", "123456");
        ((CheckBox) activity.findViewById(R.id.bind_card_accept)).setChecked(true);
        click(R.id.bind_card_submit);
        // Peeking leaves the started intent for the caller to check with nextStarted.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return server.requests("/app/bindingBankCardAdvance.jhtml").get(0);
    }

    private void askCode() {
        pick(R.id.bind_card_bank_list, 1);
        pick(R.id.bind_card_province_list, 1);
        pick(R.id.bind_card_city_list, 1);
        assertEquals("中国建设银行江苏省苏州市", text(R.id.bind_card_bank_list) + text(R.id.bind_card_province_list) + text(R.id.bind_card_city_list));
        // Choosing the province sends its pid "32" to fetch that province's cities.
        assertEquals("32", server.requests("/app/getBanksCityByPid.jhtml").get(0).get("pid"));
        // The SMS code is left empty because the code request does not check it.
        fill("苏州支行", "6217000000001111", "13800000002", "");
        click(R.id.bind_card_get_verification_code);
        waitUntil(() -> activity.findViewById(R.id.bind_card_phone_countdown).getVisibility() == View.VISIBLE);
        waitUntil(() -> text(R.id.bind_card_phone_countdown).length() > 0);
        // The countdown starts above 170, and the get-code button is hidden while it runs.
        assertTrue(Integer.parseInt(text(R.id.bind_card_phone_countdown)) > 170);
        assertEquals(View.GONE, activity.findViewById(R.id.bind_card_get_verification_code).getVisibility());
        Map<String, String> sent = server.requests("/app/bingCard.jhtml").get(0);
        assertEquals("CCB 江苏省 苏州市 苏州支行 6217000000001111 13800000002", sent.get("bankCode") + " " + sent.get("bankProvince")
                + " " + sent.get("bankCity") + " " + sent.get("bankBranch") + " " + sent.get("bankNo") + " " + sent.get("bankPhone"));
    }

    @Test
    public void anotherProvinceClearsTheCityAndLeavingStopsTheCountdown() throws Exception {
        openAsMember(true);
        askCode();
        // Choosing another province clears the chosen city.
        pick(R.id.bind_card_province_list, 0);
        assertEquals("", text(R.id.bind_card_city_list));
        screen.pause().stop().destroy();
        screen = null;
        // After destroy, the countdown text stays the same for 1.5 s, which shows the timer has
        // stopped.
        String shown = text(R.id.bind_card_phone_countdown);
        Thread.sleep(1500);
        runMainThread();
        assertEquals(shown, text(R.id.bind_card_phone_countdown));
    }

    @Test
    public void newMemberBindsCardAndGetsCoupon() throws Exception {
        openAsMember(true);
        Map<String, String> sent = bind();
        assertEquals("123456", sent.get("valid_code"));
        // Besides the code, the submit carries a non-empty ticket and a request_no starting with
        // "R".
        assertTrue(sent.get("ticket").length() > 0 && sent.get("request_no").startsWith("R"));
        Intent coupon = nextStarted(WebActivity.class);
        assertTrue(coupon.getStringExtra(MyWebView.URL).contains("/center/receiveCoupon.jhtml"));
    }

    @Test
    public void withoutCouponGoesToAccountTabWithServerMessage() throws Exception {
        openAsMember(false);
        bind();
        Intent main = nextStarted(MainActivity.class);
        // Tab 3 is the my-account tab; the toast shows the server's success message.
        assertEquals(3, main.getIntExtra(MainActivity.Tab, -1));
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeRequestAndSubmitCheckTheirFieldsInOrder() throws Exception {
        openAsMember(true);
        // Each row gives branch, card number and phone, then the expected toast. Only the first
        // empty field is reported.
        String[][] code = {{"", "1", "1", "请输入开户支行"}, {"b", "", "1", "请输入银行卡号"}, {"b", "1", "", "请输入银行预留手机号"}};
        for (String[] c : code) {
            fill(c[0], c[1], c[2], "");
            click(R.id.bind_card_get_verification_code);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Submit checks the same three fields, then the SMS code, then the licence box, in that
        // order.
        String[][] submit = {{"", "1", "1", "1", "请输入开户支行"}, {"b", "", "1", "1", "请输入银行卡号"},
                {"b", "1", "", "1", "请输入银行预留手机号"}, {"b", "1", "1", "", "请输入短信验证码"}, {"b", "1", "1", "1", "请勾选协议"}};
        for (String[] c : submit) {
            fill(c[0], c[1], c[2], c[3]);
            click(R.id.bind_card_submit);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // The pause lets any stray request arrive before the test asserts that both endpoints were
        // never called.
        Thread.sleep(300);
        assertTrue(server.requests("/app/bingCard.jhtml").isEmpty());
        assertTrue(server.requests("/app/bindingBankCardAdvance.jhtml").isEmpty());
        // With the fields filled but no bank chosen, the code request is refused and the button
        // stays visible, so no countdown starts.
        fill("b", "1", "13800000002", "");
        click(R.id.bind_card_get_verification_code);
        waitUntil(() -> "请选择开户银行".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bind_card_get_verification_code).getVisibility());
    }
}
