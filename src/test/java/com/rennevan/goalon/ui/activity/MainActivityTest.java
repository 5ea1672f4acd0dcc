package com.rennevan.goalon.ui.activity;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.HostConfigModel;
import com.rennevan.goalon.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Map;

// Native graphics: the lotto play button reads its background's alpha.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTest {

    private ActivityController<MainActivity> mLobby;

    /** Builds the lobby and waits for its game lists. */
    private MainActivity lobby() {
        mLobby = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> mLobby.get().findViewById(R.id.main_rv_game_big_rv) != null
                && ((RecyclerView) mLobby.get().findViewById(R.id.main_rv_game_big_rv)).getChildCount() > 0);
        return mLobby.get();
    }

    @After
    public void closeLobby() {
        shadowOf(Looper.getMainLooper()).idle();
        if (mLobby != null) {
            mLobby.pause().stop().destroy();
        }
    }

    /** A click, then the looper's due work: ButterKnife takes no second click until then. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity's intent, skipping others. */
    private static Intent startedIntent(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of a row of views, joined. */
    private static String joined(ViewGroup row, String separator) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            text.append(i > 0 ? separator : "").append(((TextView) row.getChildAt(i)).getText());
        }
        return text.toString();
    }

    /** The model Glide was asked to show in the view. */
    private static Object image(View view) {
        return ReflectionHelpers.getField(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    /** The number on the BadgeView bound to the target. */
    private static int badge(View target) {
        return ReflectionHelpers.getField(((ViewGroup) target.getParent()).getChildAt(1), "mBadgeNumber");
    }

    private static View row(Activity activity, int listId, String title) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void lobbyShowsBalanceBadgesAndTilesThatOpenTheirScreens() {
        server.state.avatar = "http://127.0.0.1:18080/img/avatar.png";
        server.state.avatarFrame = "http://127.0.0.1:18080/img/frame.png";
        server.state.badge = obj("dayMissionNum", 2, "growMissionNum", 1, "partyNum", 4, "noticeNum", 1, "messageNum", 2);
        signIn();
        MainActivity main = lobby();
        idleUntil(() -> badge(main.findViewById(R.id.iv_event)) == 4);

        assertEquals("10000", text(main, R.id.main_top_coin_tv));
        assertEquals("500", text(main, R.id.main_top_diamond_tv));
        assertEquals(server.state.avatar, image(main.findViewById(R.id.main_iv_user_icon)));
        assertEquals(server.state.avatarFrame, image(main.findViewById(R.id.main_iv_user_head)));
        assertEquals(3, badge(main.findViewById(R.id.iv_mission)));
        assertEquals(3, badge(main.findViewById(R.id.main_btn_inbox)));

        row(main, R.id.home_rv_more_game, "Hot Games").performClick();
        startedIntent(HotGameListActivity.class);
        row(main, R.id.home_rv_more_game, "Penalty Kick").performClick();
        assertEquals("http://127.0.0.1:18080/h5/penalty",
                startedIntent(WebViewActivity.class).getBundleExtra("data").getString("url"));
    }

    @Test
    public void hotMatchCardsSwipeOnAndTakeAQuickBet() {
        server.state.topGames = list(1, 6);
        server.state.hostConfig = obj("matchHost", obj("host", "127.0.0.1", "port", StandInServer.SOCKET_PORT),
                "simulateCupHost", obj("host", "127.0.0.1", "port", StandInServer.SOCKET_PORT));
        HostConfigModel.initHostConfig();
        idleUntil(() -> !server.seen("Config").isEmpty());
        signIn();
        MainActivity main = lobby();
        RecyclerView cards = main.findViewById(R.id.main_hot_rv);
        idleUntil(() -> cards.getVisibility() == View.VISIBLE && cards.getChildCount() == 3);
        // The match room's socket client took its own "update socket" flag, not the cup room's.
        assertTrue(BaseApplication.getSpUtil().getBoolean("UPDATE_SOCKET_SIMULATE_CUP_KEY", false));

        View top = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Arsenal", text(top, R.id.main_top_match_tv_host_name));
        swipe(cards, top);
        idleUntil(() -> "Real Madrid".equals(text(cards.findViewHolderForAdapterPosition(0).itemView,
                R.id.main_top_match_tv_host_name)));

        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_top_match_bet_home_layout).performClick();
        Dialog bet = latestDialog();
        tap(bet.findViewById(R.id.dialog_bet_btn_confirm));
        idleUntil(() -> latestDialog() != bet);
        assertEquals(main.getString(R.string.result_success_title), text(latestDialog(), R.id.dialog_bet_result_tv_result));
        Map<String, Object> order = server.state.records("matchBets").get(0);
        assertEquals(102, order.get("matchId"));
        assertEquals(1, order.get("selection"));
        assertEquals(100, order.get("fillAmount"));
        assertEquals("9900", text(main, R.id.main_top_coin_tv));

        // Back on the lobby after a bet, with notifications off and no nudge for four days.
        shadowOf(main.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        BaseApplication.getSpUtil().putInt("NOTICE_DIALOG_LAST_DAY", today > 4 ? today - 4 : today + 4);
        mLobby.pause().resume();
        if (today > 4) {
            Dialog nudge = latestDialog();
            assertTrue(nudge instanceof SmartAlertsDialog);
            tap(nudge.findViewById(R.id.iv_close));
            assertFalse(nudge.isShowing());
        } else {
            assertFalse(latestDialog() instanceof SmartAlertsDialog);
        }
    }

    /** Drags the top card off to the right as a finger would. */
    private static void swipe(RecyclerView cards, View card) {
        float y = card.getTop() + card.getHeight() / 2f;
        float x = card.getLeft() + card.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * cards.getWidth() / 10f, y, 0));
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + cards.getWidth(), y, 0));
    }

    @Test
    public void lottoCardCountsDownDrawsNumbersAndBuysALine() {
        signIn();
        MainActivity main = lobby();
        ViewGroup clock = main.findViewById(R.id.home_lotto_layout_time);
        idleUntil(() -> joined(clock, "").matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("1000000", text(main, R.id.home_lotto_tv_jackpot));
        ViewGroup balls = main.findViewById(R.id.home_lotto_layout_random);
        String drawn = joined(balls, ",");
        assertEquals(7, balls.getChildCount());
        tap(main.findViewById(R.id.home_lotto_btn_refresh));
        assertNotEquals(drawn, joined(balls, ","));

        String line = joined(balls, ",").replaceFirst(",(\\d+)$", "|$1");
        tap(main.findViewById(R.id.home_lotto_btn_play));
        Dialog play = latestDialog();
        assertEquals("200", text(play, R.id.dialog_lotto_play_tv_total_coins));
        tap(play.findViewById(R.id.dialog_lotto_play_btn));
        idleUntil(() -> !play.isShowing());
        assertEquals("[\"" + line + "\"]", server.state.records("lottoOrders").get(0).get("betCode"));
        idleUntil(() -> "9800".equals(text(main, R.id.main_top_coin_tv)));
    }

    @Test
    public void lottoBuyShortOfCoinsOffersThePromotionPack() {
        long now = System.currentTimeMillis() / 1000;
        server.state.coin = 100;
        server.state.promotion = obj("id", 7, "promotionType", 1, "promotionStopTime", 0, "startTime", now - 60,
                "endTime", now + 3600, "showScene", "1&6", "allLimit", 3, "monthLimit", 3, "weekLimit", 3, "dayLimit", 1);
        signIn();
        MainActivity main = lobby();
        tap(main.findViewById(R.id.home_lotto_btn_play));
        tap(latestDialog().findViewById(R.id.dialog_lotto_play_btn));
        Dialog getCoins = latestDialog();
        assertEquals(main.getString(R.string.result_Insufficient_coins), text(getCoins, R.id.dialog_bet_result_tv_result));
        tap(getCoins.findViewById(R.id.dialog_iv_close));

        PromotionRechargeDialog packs = started(PromotionRechargeDialog.class);
        assertTrue(server.seen("Lotto/PlaceOrder").isEmpty());
        assertEquals(1, server.seen("promotion/showPromotion").size());
        RecyclerView list = packs.findViewById(R.id.promotion_rv);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The running promotion's countdown now shows on the lobby.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_btn_sale).getVisibility());
    }
}
