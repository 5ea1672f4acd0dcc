/*
 * Tests for the store reached by jump codes 15 and 7, each expected to start `StoreActivity`. They
 * cover buying and then setting an avatar frame with diamonds, the recharge prompt when diamonds
 * run short, coins for a rewarded video and its cooldown, the coins description shown once, and
 * several recharge paths. Every recharge path ends unpaid: the in-app purchase, a web payment
 * chosen from several and a card form. The last test checks that the lobby resends an unverified
 * purchase. `rechargePack` and `assertUnpaid` are shared by the recharge tests, and every test
 * acts against the server state it set up.
 */
package com.rennevan.goalon.ui.activity;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.banner.BannerManager;
import com.rennevan.goalon.db.DBUtils;
import com.rennevan.goalon.model.RechargeGoModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.dialog.GameWinDialog;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StoreActivityTest extends AppTest {

    private static StoreActivity openStore(int jump) {
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), jump, null);
        return started(StoreActivity.class);
    }

    private static String text(Object owner, int id) {
        // `Dialog` and `Activity` both have `findViewById` but share no type for it, so the owner
        // is cast by kind; any other owner type throws `ClassCastException`.
        TextView view = owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((Activity) owner).findViewById(id);
        return view.getText().toString();
    }

    @Test
    public void aFrameBoughtWithDiamondsCanThenBeSet() {
        signIn();
        StoreActivity store = openStore(15);
        // The account starts with 500 diamonds, the same figure `assertUnpaid` checks.
        assertEquals("500", text(store, R.id.tv_diamond_num));
        // The goods load after the screen opens, so the test waits for the first cells before
        // clicking.
        idleUntil(() -> store.findViewById(R.id.rl_goods_right) != null);
        click(store, R.id.rl_goods_right);
        Dialog dialog = latestDialog();
        assertEquals("Buy this avatar frame for 30 days?", text(dialog, R.id.tv_desc));
        dialog.findViewById(R.id.iv_confirm).performClick();
        idleUntil(() -> !dialog.isShowing());
        // Worked numbers: 500 diamonds before and 300 after, so this frame cost 200 diamonds.
        assertEquals("300", text(store, R.id.tv_diamond_num));
        assertEquals("11000", UserInfoModel.getCoinStr());

        // The locked frame, bought, is now the user's to set.
        click(store, R.id.rl_goods_left);
        Dialog locked = latestDialog();
        // Confirming the second dialog, on the locked frame just bought, is what lets the frame be
        // set next.
        locked.findViewById(R.id.iv_confirm).performClick();
        idleUntil(() -> !locked.isShowing());
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 30, null);
        AvatarSelectActivity frames = started(AvatarSelectActivity.class);
        // A one-element array gives the lambda somewhere to store the list, because a captured
        // local must be effectively final.
        RecyclerView[] grid = new RecyclerView[1];
        idleUntil(() -> (grid[0] = UserInfoActivityTest.list(frames.findViewById(R.id.fl_content))) != null
                && grid[0].getAdapter() != null && grid[0].getAdapter().getItemCount() == 5);
        // A short idle lets the grid lay out its rows; without it the holder for position 4 can be
        // null.
        idleFor(100);
        // The fifth frame is the one bought, and the server then records 103 as the user's frame
        // id.
        grid[0].findViewHolderForAdapterPosition(4).itemView.performClick();
        click(frames, R.id.iv_confirm);
        idleUntil(frames::isFinishing);
        assertEquals(103, server.state.avatarFrameId);
    }

    @Test
    public void tooFewDiamondsForThePriceAsksForARecharge() {
        // 40 diamonds is less than the price of the left item, so the buy turns into a recharge
        // prompt.
        server.state.diamond = 40;
        signIn();
        StoreActivity store = openStore(15);
        idleUntil(() -> store.findViewById(R.id.rl_goods_left) != null);
        click(store, R.id.rl_goods_left);
        Dialog dialog = latestDialog();
        assertEquals(store.getString(R.string.diamond_is_not_enough), text(dialog, R.id.dialog_bet_result_tv_result));
        dialog.findViewById(R.id.dialog_bet_result_btn).performClick();
        // The prompt's button reopens `StoreActivity` with the recharge page's tag.
        assertEquals("FRAGMENT_TAG_RECHARGE", started(StoreActivity.class).getIntent().getStringExtra("tag"));
    }

    @Test
    public void rewardedVideoPaysCoinsThenCoolsDown() {
        // Slot 5 holds the rewarded video advert this test offers.
        server.state.adverts.put(5, list(obj("id", 1, "type", 4, "adIdentifier", "video-1")));
        signIn();
        // Destroying the manager and getting it again means the instance used below is built after
        // slot 5 was set.
        BannerManager.getInstance(RuntimeEnvironment.getApplication()).destroy();
        BannerManager banners = BannerManager.getInstance(RuntimeEnvironment.getApplication());
        idleUntil(() -> banners.getVideoAdList() != null);
        StoreActivity store = openStore(15);
        // The video button is clicked only after the watch-advert config has been fetched.
        idleUntil(() -> !server.seen("WatchAdvert/Config").isEmpty());
        idleFor(100);
        click(store, R.id.store_iv_video_ad);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GameWinDialog);
        // The delta of 0 compares the server's coin balance exactly.
        assertEquals(10200, server.state.coin, 0);
        // A ":" in the button text shows the cooldown countdown has started.
        idleUntil(() -> text(store, R.id.store_tv_video_ad_tv).contains(":"));
    }

    @Test
    public void firstVisitOpensTheCoinsDescriptionOnce() {
        signIn();
        openStore(15);
        TransparentWithBallActivity rules = started(TransparentWithBallActivity.class);
        assertEquals(rules.getString(R.string.coins_rules_coins), text(rules, R.id.coins_rules_tv_coin_title));
        openStore(15);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static View rechargePack(StoreActivity store) {
        for (Fragment page : store.getSupportFragmentManager().getFragments()) {
            // `requireArguments` throws if any page has no arguments, so this relies on every
            // store page being created with them.
            if ("FRAGMENT_TAG_RECHARGE".equals(page.requireArguments().getString("tag"))) {
                idleUntil(() -> page.requireView().findViewById(R.id.rl_goods_left) != null);
                return page.requireView().findViewById(R.id.rl_goods_left);
            }
        }
        throw new AssertionError("no recharge page");
    }

    private void assertUnpaid(StoreActivity store) {
        // An unpaid ending shows "Payment not received" and leaves 500 diamonds both on the server
        // and on screen.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MatchBetResultDialog);
        assertEquals("Payment not received", text(latestDialog(), R.id.dialog_bet_result_tv_tips));
        assertEquals(500, server.state.diamond, 0);
        assertEquals("500", text(store, R.id.tv_diamond_num));
    }

    @Test
    public void googlePlayRechargeEndsUnpaid() {
        signIn();
        StoreActivity store = openStore(7);
        rechargePack(store).performClick();
        assertUnpaid(store);
        assertEquals("cancelled", server.state.records("recharge").get(0).get("status"));
    }

    @Test
    public void webPayChosenFromSeveralReportsItsResultBack() {
        // A second payment type is added so that choosing a pay type brings up a selection dialog.
        server.state.payments.add(obj("payType", 5, "name", "Paytm", "icon", ""));
        signIn();
        StoreActivity store = openStore(7);
        rechargePack(store).performClick();
        latestDialog().findViewById(R.id.dialog_recharge_sel_btn).performClick();
        WebViewActivity web = started(WebViewActivity.class);
        RechargeGoModel.DataBean order = (RechargeGoModel.DataBean) web.getIntent().getSerializableExtra(WebViewActivity.ACTION_DATA_BEAN);
        assertEquals("http://127.0.0.1:18080/pay", order.getThirdPayUrl());
        assertEquals("rechargeNo=R1001&amount=0.99", order.getIdentifier());
        WebView page = web.findViewById(R.id.web_view);
        String result = "{\"rechargeNo\":\"R1001\",\"status\":1,\"payType\":5,\"paymentId\":5}";
        // Simulates the payment page loading a completion URL whose `clickValue` is the
        // URL-encoded JSON result; the activity's `WebViewClient` intercepts that navigation.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1:18080/pay/done?clickType=17&clickValue=" + Uri.encode(result));
        assertUnpaid(store);
        assertEquals("unpaid", server.state.records("recharge").get(0).get("status"));
    }

    @Test
    public void cardPayOpensTheDepositFormWhichChecksItsFields() {
        server.state.payments.add(obj("payType", 3, "name", "Card", "icon", ""));
        signIn();
        rechargePack(openStore(7)).performClick();
        Dialog choose = latestDialog();
        RecyclerView types = choose.findViewById(R.id.dialog_recharge_sel_rv);
        // A RecyclerView inside a dialog has no size in this test, so it is measured and laid out
        // by hand to create its children. Child 1 is then the second pay type.
        types.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 600, 600);
        types.getChildAt(1).performClick();
        choose.findViewById(R.id.dialog_recharge_sel_btn).performClick();
        DepositActivity deposit = started(DepositActivity.class);
        click(deposit, R.id.deposit_btn_deposit);
        // Submitting the empty form names the first missing field in a toast.
        assertEquals("Please enter: Card number", ShadowToast.getTextOfLatestToast());
        ((TextView) deposit.findViewById(R.id.deposit_edt_card_num)).setText("4111111111111111");
        ((TextView) deposit.findViewById(R.id.deposit_edt_card_name)).setText("Ana Perez");
        ((TextView) deposit.findViewById(R.id.deposit_edt_card_mon)).setText("12");
        ((TextView) deposit.findViewById(R.id.deposit_edt_card_year)).setText("30");
        ((TextView) deposit.findViewById(R.id.deposit_edt_card_cvc)).setText("123");
        // The deposit list must have its adapter before the second submit.
        idleUntil(() -> ((RecyclerView) deposit.findViewById(R.id.deposit_rv)).getAdapter() != null);
        click(deposit, R.id.deposit_btn_deposit);
        idleUntil(() -> "Payment not received".equals(ShadowToast.getTextOfLatestToast()));
        // The card details sent with the order reach the server's recharge record.
        assertTrue(server.state.records("recharge").get(0).get("orderData").toString().contains("\"cardholder\":\"Ana Perez\""));
        // The loading layer is hidden again after the failed payment.
        assertEquals(View.GONE, deposit.findViewById(R.id.include_progress_loading).getVisibility());
    }

    @Test
    public void lobbyStartResendsAnUnverifiedPurchaseAndConsumesNothing() {
        signIn();
        DBUtils db = new DBUtils(RuntimeEnvironment.getApplication());
        // Stores a purchase for order R1001 that the server has not yet verified.
        db.insertPaymentVerifyInfo("token-1", "sig", "{}", 99, "R1001");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The resend count reaching 1 shows the lobby sent the purchase once on start.
        idleUntil(() -> db.queryAllPaymentVerifyInfo().get(0).number == 1);
        assertEquals(1, server.seen("Recharge/Callback").size());
        // The purchase stays marked as not verified by the server, so nothing is consumed.
        assertFalse(db.queryAllPaymentVerifyInfo().get(0).isServiceVerify);
    }
}
