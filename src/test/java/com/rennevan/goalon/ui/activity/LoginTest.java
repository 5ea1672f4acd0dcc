/*
 * Runs the sign-in screen against the server, from a fresh process state set up before each test.
 * login builds LoginActivity and waits for its adapter; each test then signs in one way and checks
 * the userType the server last saw on the oauth call, or that no call was made. The phone path
 * goes through country choice, a captcha dialog that retries on a wrong answer and an SMS code
 * filled in for the user. A new Facebook user is sent through the username dialog, and the name is
 * confirmed by fetching account info.
 */
package com.rennevan.goalon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.dialog.LoginCaptchaDialog;
import com.rennevan.supergoalon.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A2 guest, A3 phone, A4 Facebook / Twitter / WeChat sign-in, A5 a new user's name. */
public class LoginTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        StartPathTest.newProcess();
    }

    private static LoginActivity login() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleUntil(() -> activity.mAdapter != null);
        return activity;
    }

    @Test
    public void guestSignsIn() {
        click(login(), R.id.login_btn_other_layout_tourist);
        started(MainActivity.class);
        // The guest button sends userType 999; the other tests assert 100 for phone and 102, 104
        // and 105 for WeChat, Facebook and Twitter.
        assertEquals("999", server.last.get("oauth").get("userType"));
    }

    @Test
    public void phoneSignInWithCountryCaptchaAndSmsCode() {
        LoginActivity activity = login();
        assertEquals("+91", activity.tvCode.getText().toString());
        click(activity, R.id.ll_select_country);
        // The country picker lists four rows; the loop clicks the content of the row named Mexico,
        // turning +91 into +52 and hiding the list.
        idleUntil(() -> activity.rvList.getChildCount() == 4);
        for (int i = 0; i < activity.rvList.getChildCount(); i++) {
            View row = activity.rvList.getChildAt(i);
            if ("Mexico".equals(((TextView) row.findViewById(R.id.item_sort_tv_country)).getText().toString())) {
                row.findViewById(R.id.item_sort_layout_content).performClick();
            }
        }
        assertEquals("+52", activity.tvCode.getText().toString());
        assertTrue(!activity.rvList.isShown());

        activity.mEdtPhone.setText("5550100");
        click(activity, R.id.login_tv_send_code);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoginCaptchaDialog);
        Dialog captcha = latestDialog();
        EditText answer = captcha.findViewById(R.id.login_captcha_edt);
        answer.setText("XXXX");
        captcha.findViewById(R.id.login_captcha_btn).performClick();
        // A wrong answer: the dialog stays, says so, and fetches a new image.
        idleUntil(() -> server.seen("Oauth/Captcha").size() == 2);
        StartPathTest.settle(500);
        assertEquals("Wrong captcha", ShadowToast.getTextOfLatestToast());
        answer.setText("7K3Q");
        captcha.findViewById(R.id.login_captcha_btn).performClick();
        idleUntil(() -> !captcha.isShowing());
        // The right answer closes the dialog, and the SMS code is written into the code field
        // without typing.
        assertEquals("123456", activity.mEdtCode.getText().toString());

        click(activity, R.id.login_tv_login);
        started(MainActivity.class);
        assertEquals("100", server.last.get("oauth").get("userType"));
        // The account is the country code without its plus, a hyphen, then the number: 52 and
        // 5550100 give 52-5550100.
        assertEquals("52-5550100", server.last.get("oauth").get("account"));
    }

    @Test
    public void emptyPhoneNumberIsRefused() {
        LoginActivity activity = login();
        activity.mEdtCode.setText("123456");
        click(activity, R.id.login_tv_send_code);
        click(activity, R.id.login_tv_login);
        StartPathTest.settle(500);
        // With no phone number neither button reaches the server: no captcha fetch and no oauth
        // call, even though a code was typed.
        assertTrue(server.seen("Oauth/Captcha").isEmpty());
        assertTrue(server.seen("oauth").isEmpty());
    }

    @Test
    public void facebookTwitterAndWeChatSignIns() {
        int[][] ways = {{R.id.login_btn_other_layout_wx, 102}, {R.id.login_btn_other_layout_fb, 104},
                {R.id.login_btn_other_layout_twitter, 105}};
        for (int[] way : ways) {
            // A fresh login screen is built each round, as the previous sign-in moved on to
            // MainActivity.
            click(login(), way[0]);
            if (way[1] == 102) {
                // WeChat answers by starting the app's entry screen.
                started(WXEntryActivity.class);
            }
            started(MainActivity.class);
            assertEquals(String.valueOf(way[1]), server.last.get("oauth").get("userType"));
        }
    }

    @Test
    public void newUserPicksUsername() {
        click(login(), R.id.login_btn_other_layout_fb);
        CreateUsernameDialog dialog = started(CreateUsernameDialog.class);
        dialog.createUsernameEdt.setText("Striker");
        click(dialog, R.id.create_username_confirm);
        // The success layout shows once the name is accepted; account info is then fetched
        // straight through UserInfoModel, whose callback stores the model in a one-element array
        // for the wait below.
        idleUntil(() -> dialog.layoutSuccess.getVisibility() == View.VISIBLE);

        UserInfoModel[] info = new UserInfoModel[1];
        UserInfoModel.requestUserInfo(new BaseHttpCallBack() {
            @Override
            public void onGetDataSucceed(BaseModel data) {
                info[0] = (UserInfoModel) data;
            }
        });
        idleUntil(() -> info[0] != null);
        assertEquals("Striker", info[0].getData().getUsername());
    }
}
