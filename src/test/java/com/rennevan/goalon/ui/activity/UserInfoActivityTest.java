/*
 * Robolectric tests of the profile screen, opened with ActivityJumpUtils.jump after signing in and
 * loading account info. They cover the shown id, name, coin and diamond values, email verification
 * through VerifyEmailDialog, the refusal of a malformed email, and the invite code, which asks
 * guests to log in and is sent for signed-in users. Steps inside a dialog go through tap, which
 * clicks a view in the dialog and idles briefly. Results are read from the dialog's layouts, the
 * activity's TextViews, UserInfoModel and the test server's state.
 */
package com.rennevan.goalon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rennevan.goalon.AppTest;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.dialog.GuestStateDialog;
import com.rennevan.goalon.ui.dialog.InviteCodeDialog;
import com.rennevan.goalon.ui.dialog.VerifyEmailDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UserInfoActivityTest extends AppTest {

    /** Fetches account/info as the lobby does after sign-in. */
    public static void loadUserInfo() {
        // A one-element array lets the anonymous callback set a flag that this method can poll,
        // because locals captured by the callback must be effectively final. Only the success
        // callback sets it, so a failed request leaves idleUntil waiting.
        boolean[] done = new boolean[1];
        UserInfoModel.requestUserInfo(new BaseHttpCallBack() {
            @Override
            public void onGetDataSucceed(BaseModel data) {
                done[0] = true;
            }
        });
        idleUntil(() -> done[0]);
    }

    /** The first RecyclerView in a view tree. */
    static RecyclerView list(View view) {
        // The same depth-first search as find in TransparentWithBallActivityTest, fixed to
        // RecyclerView; the loop condition also stops at once for a view that is not a ViewGroup.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private UserInfoActivity openProfile() {
        signIn();
        // Account info is loaded before the jump, so UserInfoModel already holds it when the
        // profile starts.
        loadUserInfo();
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 1, null);
        return started(UserInfoActivity.class);
    }

    @Test
    public void profileShowsAccountAndVerifiesEmail() {
        // Set before opening, so the coin field reads 12345; the diamond count of 500 comes from
        // the server's own state.
        server.state.coin = 12345;
        UserInfoActivity activity = openProfile();
        assertEquals(String.valueOf(server.state.uid), text(activity, R.id.user_info_tv_id));
        assertEquals(server.state.username, text(activity, R.id.user_info_tv_name));
        assertEquals("12345", text(activity, R.id.user_info_tv_coin));
        assertEquals("500", text(activity, R.id.user_info_tv_diamond));

        // A click followed by a 10 ms idle gives the dialog time to appear before latestDialog is
        // read.
        click(activity, R.id.user_info_layout_verify_email);
        idleFor(10);
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof VerifyEmailDialog);
        ((EditText) dialog.findViewById(R.id.dialog_verify_email_edt_email)).setText("me@example.com");
        // Verify now moves the dialog to its send-code layout, which repeats the entered address.
        tap(dialog, R.id.dialog_verify_email_btn_verify_now);
        idleUntil(() -> dialog.findViewById(R.id.dialog_verify_email_send_code_layout).isShown());
        assertEquals("me@example.com", ((TextView) dialog.findViewById(R.id.dialog_verify_email_send_code_tv_email)).getText().toString());

        // Confirming the code shows the success layout with its reward text; after the final
        // confirm, the profile shows the email and the diamond count goes from 500 to 510,
        // matching +10.
        tap(dialog, R.id.dialog_verify_send_code_btn_verified);
        idleUntil(() -> dialog.findViewById(R.id.dialog_verify_email_verify_succeed_layout).isShown());
        assertFalse(dialog.findViewById(R.id.dialog_verify_email_verify_failure_layout).isShown());
        assertEquals("+10 diamonds", ((TextView) dialog.findViewById(R.id.tv_reward)).getText().toString());
        tap(dialog, R.id.dialog_verify_email_verify_succeed_btn_confirm);
        idleFor(100);
        assertEquals("me@example.com", text(activity, R.id.tv_email));
        assertEquals(510, UserInfoModel.getUserInfo().getData().getDiamond(), 0);
    }

    @Test
    public void invalidEmailIsRefused() {
        UserInfoActivity activity = openProfile();
        click(activity, R.id.user_info_layout_verify_email);
        idleFor(10);
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_verify_email_edt_email)).setText("me@example");
        // The address me@example has no dot after the @, so a toast appears, the dialog stays on
        // its first step and the server's email is left unchanged.
        tap(dialog, R.id.dialog_verify_email_btn_verify_now);
        idleUntil(() -> "Please enter a valid email address".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.findViewById(R.id.dialog_verify_email_send_code_layout).isShown());
        assertEquals("", server.state.email);
    }

    @Test
    public void inviteCodeAsksGuestsToLogInAndIsSentForUsers() {
        UserInfoActivity activity = openProfile();
        // isLogin is set directly to choose the branch: false gives GuestStateDialog and true
        // gives InviteCodeDialog.
        BaseApplication.isLogin = false;
        click(activity, R.id.ll_invite_code);
        idleFor(10);
        assertTrue(latestDialog() instanceof GuestStateDialog);

        BaseApplication.isLogin = true;
        click(activity, R.id.ll_invite_code);
        idleFor(10);
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof InviteCodeDialog);
        ((EditText) dialog.findViewById(R.id.et_invite_code)).setText("GO7788");
        // The dialog closes once the code is sent, and invitedStatus becomes 1 both on the server
        // and in UserInfoModel.
        tap(dialog, R.id.iv_confirm);
        idleUntil(() -> !dialog.isShowing());
        assertEquals(1, server.state.invitedStatus);
        assertEquals(1, UserInfoModel.getUserInfo().getData().getInvitedStatus());
    }

    /** A click, then the looper runs, so the bindings' debounce lets the next click through. */
    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idleFor(10);
    }

    private static String text(UserInfoActivity activity, int id) {
        // Casts without checking, so id must name a TextView in this activity.
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
