/*
 * Covers the invite flows: open signs in, loads account info, marks the session logged in and
 * jumps to the screen under test. Friend invites check the copied code, the rolling withdrawal
 * tips, a share intent and the rules list. My invitation checks the friend list and totals, a
 * cash-to-diamond exchange and its bill row, while two withdrawal tests cover setting a PayPal
 * account, a guarded double tap, and the ten-dollar and verified-email gates. The rows helper
 * waits for a list with an exact row count and returns it.
 */
package com.rennevan.goalon.ui.activity;

import static com.rennevan.goalon.ui.activity.UserInfoActivityTest.tap;
import static com.rennevan.goalon.server.StandInServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.ui.dialog.MoneyExchangeDiamondDialog;
import com.rennevan.goalon.ui.dialog.VerifyEmailDialog;
import com.rennevan.goalon.ui.dialog.VerifyPayPalAccountDialog;
import com.rennevan.goalon.ui.dialog.WithdrawDialog;
import com.rennevan.goalon.ui.dialog.WithdrawNotEnoughDialog;
import com.rennevan.goalon.ui.views.VerticalTextView;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Invite friends (jump 23), my invitation and its cash wallet (jump 26), invite rules and bill. */
public class InviteTest extends AppTest {

    private <T extends Activity> T open(int jump, Class<T> type) {
        signIn();
        UserInfoActivityTest.loadUserInfo();
        BaseApplication.isLogin = true;
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), jump, null);
        return started(type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(Activity activity, int count) {
        // A one-element array carries the list out of the lambda, which can capture only
        // effectively final locals; the condition also requires an adapter holding exactly count
        // items.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> (list[0] = UserInfoActivityTest.list(activity.getWindow().getDecorView())) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count);
        return list[0];
    }

    /** A finger's tap: a disabled view takes it without a click. */
    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t and land at (1, 1), inside any view with a size; the
        // up follows 50 ms later, well within a normal tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void inviteFriendsCopiesCodeShowsTipsSharesAndOpensRules() {
        InviteFriendsActivity activity = open(23, InviteFriendsActivity.class);
        assertEquals("GO1234", text(activity, R.id.tv_invitation_code));
        click(activity, R.id.iv_copy_code);
        idleFor(10);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("GO1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        VerticalTextView tips = activity.findViewById(R.id.stv_withdrawal_tip);
        // The tip switcher rolls on its own; a current line ending in " withdrew" shows the tips
        // were filled from the server.
        idleUntil(() -> ((TextView) tips.getCurrentView()).getText().toString().endsWith(" withdrew"));

        click(activity, R.id.iv_login_btn);
        Intent[] share = new Intent[1];
        // Here iv_login_btn is the share button: it starts an implicit ACTION_SEND intent, found
        // as the next started activity.
        idleUntil(() -> (share[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, share[0].getAction());

        click(activity, R.id.tv_rules);
        TransparentWithBallActivity rules = started(TransparentWithBallActivity.class);
        // The rules open in the shared TransparentWithBallActivity, told which page to show by
        // fragment_type 4 in its jump data, and the rules list holds ten rows.
        assertEquals(4, ActivityJumpUtils.getData(rules.getIntent()).getInt("fragment_type"));
        rows(rules, 10);
    }

    @Test
    public void myInvitationListsFriendsAndExchangesCashForDiamondsSeenInTheBill() {
        server.state.money = 25;
        // Two invites at 100 coins each give the totals asserted below: an invite count of 2 and
        // 200 coins.
        server.state.records("invites").add(obj("createdAt", 1700000000, "username", "Ana", "money", 1.5, "coin", 100));
        server.state.records("invites").add(obj("createdAt", 1700000100, "username", "Ben", "money", 1.5, "coin", 100));
        MyInvitationActivity activity = open(26, MyInvitationActivity.class);
        rows(activity, 2);
        assertEquals("2", text(activity, R.id.tv_invite_num));
        assertEquals("200", text(activity, R.id.tv_coin_num));

        click(activity, R.id.tv_exchange_coins);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MoneyExchangeDiamondDialog);
        Dialog dialog = latestDialog();
        // A lone "." is no amount: it previews 0 and is not offered for exchange.
        ((EditText) dialog.findViewById(R.id.dialog_money_ex_diamond_edt)).setText(".");
        assertEquals("0", ((TextView) dialog.findViewById(R.id.dialog_money_ex_diamond_tv)).getText().toString());
        tap(dialog, R.id.btn_exchange_confirm);
        assertFalse(dialog.findViewById(R.id.layout_withdraw_prompt).isShown());
        ((EditText) dialog.findViewById(R.id.dialog_money_ex_diamond_edt)).setText("5");
        // 5 dollars previews 500 diamonds, 100 per dollar; the two taps confirm the amount and
        // then accept the prompt.
        assertEquals("500", ((TextView) dialog.findViewById(R.id.dialog_money_ex_diamond_tv)).getText().toString());
        tap(dialog, R.id.btn_exchange_confirm);
        tap(dialog, R.id.btn_exchange_prompt_confirm);
        idleUntil(() -> dialog.findViewById(R.id.layout_exchange_success).isShown());
        // 25 - 5 = 20 dollars remain, and the activity's own money field shows the same.
        assertEquals(20, server.state.money, 0);
        assertEquals(1000, server.state.diamond, 0);
        assertEquals("20", text(activity, R.id.tv_money));
        tap(dialog, R.id.btn_exchange_success_confirm);

        click(activity, R.id.rl_bill);
        TransparentWithBallActivity bill = started(TransparentWithBallActivity.class);
        RecyclerView list = rows(bill, 1);
        assertEquals("Exchanged for diamonds", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void payPalWithdrawSetsTheAccountThenPaysOut() {
        server.state.money = 25;
        server.state.email = "me@example.com";
        server.state.emailVfStatus = 1;
        MyInvitationActivity activity = open(26, MyInvitationActivity.class);
        click(activity, R.id.tv_withdraw);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VerifyPayPalAccountDialog);
        Dialog account = latestDialog();
        ((EditText) account.findViewById(R.id.et_account)).setText("me@paypal.com");
        // The email is set and marked verified up front, so confirming the account reaches the
        // success panel.
        tap(account, R.id.dialog_verify_email_btn_verify_now);
        idleUntil(() -> account.findViewById(R.id.ll_success).isShown());
        tap(account, R.id.iv_confirm_withdraw_success);

        click(activity, R.id.tv_withdraw);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof WithdrawDialog);
        Dialog withdraw = latestDialog();
        // The withdraw dialog reads back the account just saved.
        assertEquals("me@paypal.com", ((TextView) withdraw.findViewById(R.id.tv_account)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.et_input_amount)).setText("12");
        tap(withdraw, R.id.iv_confirm_withdraw_input);
        // A second tap while the first request is out sends nothing more.
        touch(withdraw.findViewById(R.id.iv_confirm_withdraw_prompt));
        idleFor(10);
        touch(withdraw.findViewById(R.id.iv_confirm_withdraw_prompt));
        idleUntil(() -> withdraw.findViewById(R.id.ll_withdraw_success).isShown());
        idleFor(500);
        // The extra idle gives any late request time to arrive; exactly one withdrawal was sent,
        // and 25 - 12 = 13 remain.
        assertEquals(1, server.seen("Account/Withdraw").size());
        assertEquals(13, server.state.money, 0);
    }

    @Test
    public void withdrawNeedsTenDollarsAndAVerifiedEmail() {
        server.state.money = 9.99;
        MyInvitationActivity activity = open(26, MyInvitationActivity.class);
        click(activity, R.id.tv_withdraw);
        idleFor(10);
        assertTrue(latestDialog() instanceof WithdrawNotEnoughDialog);

        server.state.money = 10;
        UserInfoActivityTest.loadUserInfo();
        // With 10 on the server, account info is reloaded and onResume called so the activity has
        // the new balance before the second tap.
        activity.onResume();
        click(activity, R.id.tv_withdraw);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VerifyEmailDialog);
        // The flow stops at VerifyEmailDialog and no Account/Withdraw/Account request is made.
        assertTrue(server.seen("Account/Withdraw/Account").isEmpty());
    }
}
