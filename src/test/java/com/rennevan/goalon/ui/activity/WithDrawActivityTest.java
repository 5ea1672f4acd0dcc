/*
 * Robolectric tests of the withdraw screen and the card form it opens. open signs in, loads user
 * info, jumps, waits for the large add-card view, and clicks the second add-card view, which
 * starts WithdrawAddNewCardActivity. fillCard fills that form and saves it. One test adds a card
 * and withdraws to it; the other shows that a card number that is too short is refused.
 */
package com.rennevan.goalon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bank withdraw (jump 43) and the card form it opens. */
public class WithDrawActivityTest extends AppTest {

    private WithDrawActivity open() {
        signIn();
        UserInfoActivityTest.loadUserInfo();
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 43, null);
        WithDrawActivity activity = started(WithDrawActivity.class);
        idleUntil(() -> activity.findViewById(R.id.withdraw_layout_add_card_big).isShown());
        click(activity, R.id.withdraw_layout_add_card_2);
        idleFor(10);
        return activity;
    }

    /**
     * started expects the form opened by the click in open, so fillCard runs only after open.
     */
    private static WithdrawAddNewCardActivity fillCard(String number) {
        WithdrawAddNewCardActivity form = started(WithdrawAddNewCardActivity.class);
        ((EditText) form.findViewById(R.id.add_card_bank_name)).setText("Banorte");
        ((EditText) form.findViewById(R.id.add_card_card_num)).setText(number);
        ((EditText) form.findViewById(R.id.add_card_name)).setText("Ana Lopez");
        click(form, R.id.iv_save_address);
        idleFor(10);
        return form;
    }

    @Test
    public void addsABankCardAndWithdrawsToIt() {
        WithDrawActivity activity = open();
        // The number is typed with spaces; the server stores it as 411111111111, the twelve digits
        // without spaces, with account type 2.
        WithdrawAddNewCardActivity form = fillCard("4111 1111 1111");
        idleUntil(form::isFinishing);
        ViewPager cards = activity.findViewById(R.id.withdraw_viewpager);
        idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        assertEquals(2, ((Number) server.state.records("withdrawAccounts").get(0).get("type")).intValue());
        assertEquals("411111111111", server.state.records("withdrawAccounts").get(0).get("account"));

        ((EditText) activity.findViewById(R.id.withdraw_edt_amount)).setText("2500");
        // Withdrawing 2500 leaves 7500 both on the server and in the balance text, which is shown
        // with two decimals.
        click(activity, R.id.withdraw_btn_withdraw);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MatchBetResultDialog);
        assertEquals(7500, server.state.coin, 0);
        assertEquals("$7500.00", ((TextView) activity.findViewById(R.id.withdraw_tv_balance)).getText().toString());
    }

    @Test
    public void shortCardNumberIsRefused() {
        open();
        // A nine-digit number is refused with a toast that names the card number field.
        WithdrawAddNewCardActivity form = fillCard("411111111");
        assertTrue(ShadowToast.getTextOfLatestToast().contains(form.getString(R.string.deposit_card_num)));
        // The 500 ms idle gives any request from the refused form time to arrive before counting;
        // exactly one call to the account path is expected.
        idleFor(500);
        assertEquals(1, server.seen("Account/Withdraw/Account").size());
    }
}
