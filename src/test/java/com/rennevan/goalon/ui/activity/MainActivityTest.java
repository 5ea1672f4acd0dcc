/*
 * Runs the lobby, MainActivity, against the server and checks what its parts show and start:
 * balances, badges and avatar images, game tiles, the swipeable hot-match cards with quick bets,
 * the lotto card, daily sign-in, popup ads, the first-run guide and the award windows raised by
 * the notice poll. lobby builds the activity through an ActivityController kept in mLobby, so
 * tests can pause and resume it and closeLobby can tear it down after each test. Helpers read
 * state the views hold privately: Glide's requested model, a BadgeView's number, the joined texts
 * of a row, and started intents filtered by class.
 */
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
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.SuperLotto.activity.LottoWinWindowActivity;
import com.rennevan.goalon.banner.BannerManager;
import com.rennevan.goalon.banner.BannerType;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.GuideRewardModel;
import com.rennevan.goalon.model.HostConfigModel;
import com.rennevan.goalon.server.StandInServer;
import com.rennevan.goalon.ui.dialog.BannerDialog;
import com.rennevan.goalon.ui.dialog.SignDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

// Native graphics: the lotto play button reads its background's alpha.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTest {

    /**
     * Set by lobby() and used by resumeLater and closeLobby; it stays null in a test that never
     * builds the lobby, which closeLobby checks for.
     */
    private ActivityController<MainActivity> mLobby;

    /** Builds the lobby and waits for its game lists. */
    private MainActivity lobby() {
        mLobby = Robolectric.buildActivity(MainActivity.class).setup();
        // The big game list gaining children marks the lobby's first data as arrived and laid out.
        idleUntil(() -> mLobby.get().findViewById(R.id.main_rv_game_big_rv) != null
                && ((RecyclerView) mLobby.get().findViewById(R.id.main_rv_game_big_rv)).getChildCount() > 0);
        return mLobby.get();
    }

    /** Pauses and resumes the lobby more than 100 ms (real time) after it was made, as the guide and the popup ad ask. */
    private void resumeLater() {
        // The 100 ms are counted from this call on the wall clock, not the looper's clock, so
        // idling goes on until that much real time has passed.
        long made = System.currentTimeMillis();
        idleUntil(() -> System.currentTimeMillis() - made > 100);
        mLobby.pause().resume();
    }

    @After
    public void closeLobby() {
        // Pending main-looper work runs first, then the lobby is paused, stopped and destroyed, in
        // that lifecycle order.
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

    /** The latest started activity's intent for the class (or for none: an action), dropping later ones. */
    private static Intent startedIntent(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent intent;
            // Each pass drains started intents in order and discards any that don't match; with
            // type null the match is an intent with no component, such as an implicit share.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
                if (type == null ? name == null : type.getName().equals(name)) {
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
        // View.NO_ID means the given view is itself the TextView, as for a reward item's child
        // picked by index.
        return ((TextView) (id == View.NO_ID ? view : view.findViewById(id))).getText().toString();
    }

    /** The texts of a row of views, joined. */
    private static String joined(ViewGroup row, String separator) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // The separator goes between children only: children 01, 02 and 03 joined with ","
            // give 01,02,03.
            text.append(i > 0 ? separator : "").append(((TextView) row.getChildAt(i)).getText());
        }
        return text.toString();
    }

    /** The model Glide was asked to show in the view. */
    private static Object image(View view) {
        // Glide keeps its CustomViewTarget under this tag; the target's private model field holds
        // what was requested, here the URL string compared with the server's.
        return ReflectionHelpers.getField(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    /** The number on the BadgeView bound to the target. */
    private static int badge(View target) {
        // The badge is taken as the second child of the target's parent, and its private
        // mBadgeNumber field is read.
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
        // Only laid-out children are searched, so a title scrolled out of view fails here just
        // like a missing one.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void lobbyShowsBalanceBadgesAndTilesThatOpenTheirScreens() {
        server.state.avatar = "http://127.0.0.1:18080/img/avatar.png";
        server.state.avatarFrame = "http://127.0.0.1:18080/img/frame.png";
        server.state.badge = obj("dayMissionNum", 2, "growMissionNum", 1, "partyNum", 4, "noticeNum", 1, "messageNum", 2);
        signIn();
        MainActivity main = lobby();
        // The event badge reaching partyNum 4 shows the badge data has arrived; the mission badge
        // sums dayMissionNum 2 and growMissionNum 1 to 3, and the inbox badge sums noticeNum 1 and
        // messageNum 2 to 3.
        idleUntil(() -> badge(main.findViewById(R.id.iv_event)) == 4);

        assertEquals("10000", text(main, R.id.main_top_coin_tv));
        assertEquals("500", text(main, R.id.main_top_diamond_tv));
        assertEquals(server.state.avatar, image(main.findViewById(R.id.main_iv_user_icon)));
        assertEquals(server.state.avatarFrame, image(main.findViewById(R.id.main_iv_user_head)));
        assertEquals(3, badge(main.findViewById(R.id.iv_mission)));
        assertEquals(3, badge(main.findViewById(R.id.main_btn_inbox)));
        // The sign check ran on create and again after the token refresh: one TIME_TICK receiver.
        idleUntil(() -> !server.seen("Oauth/Token").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Counting the receivers whose filter has the action catches a second registration, which
        // would give 2.
        assertEquals(1, shadowOf(main.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction(Intent.ACTION_TIME_TICK)).count());

        row(main, R.id.home_rv_more_game, "Hot Games").performClick();
        startedIntent(HotGameListActivity.class);
        row(main, R.id.home_rv_more_game, "Penalty Kick").performClick();
        // The Penalty Kick tile opens WebViewActivity with the game's page as the url in its data
        // bundle.
        assertEquals("http://127.0.0.1:18080/h5/penalty",
                startedIntent(WebViewActivity.class).getBundleExtra("data").getString("url"));
    }

    @Test
    public void hotMatchCardsSwipeOnAndTakeAQuickBet() {
        server.state.topGames = list(1, 6);
        // Both socket hosts point at the server; initHostConfig fetches this config, and waiting
        // for the Config request means the lobby built afterwards uses it.
        server.state.hostConfig = obj("matchHost", obj("host", "127.0.0.1", "port", StandInServer.SOCKET_PORT),
                "simulateCupHost", obj("host", "127.0.0.1", "port", StandInServer.SOCKET_PORT));
        HostConfigModel.initHostConfig();
        idleUntil(() -> !server.seen("Config").isEmpty());
        signIn();
        MainActivity main = lobby();
        RecyclerView cards = main.findViewById(R.id.main_hot_rv);
        // The card stack shows three children at a time.
        idleUntil(() -> cards.getVisibility() == View.VISIBLE && cards.getChildCount() == 3);
        // The match room's socket client took its own "update socket" flag, not the cup room's.
        assertTrue(BaseApplication.getSpUtil().getBoolean("UPDATE_SOCKET_SIMULATE_CUP_KEY", false));

        View top = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Arsenal", text(top, R.id.main_top_match_tv_host_name));
        swipe(cards, top);
        // After the swipe the next card moves to adapter position 0, so a different home name
        // there shows the stack advanced.
        idleUntil(() -> "Sevilla".equals(text(cards.findViewHolderForAdapterPosition(0).itemView,
                R.id.main_top_match_tv_host_name)));

        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_top_match_bet_home_layout).performClick();
        Dialog bet = latestDialog();
        tap(bet.findViewById(R.id.dialog_bet_btn_confirm));
        // The bet dialog gives way to a result dialog; waiting for any newer dialog keeps the old
        // one from being read.
        idleUntil(() -> latestDialog() != bet);
        assertEquals(main.getString(R.string.result_success_title), text(latestDialog(), R.id.dialog_bet_result_tv_result));
        // The server's recorded bet holds match 5002, selection 1 from the home button and 100
        // coins, and the lobby then shows 10000 - 100 = 9900.
        Map<String, Object> order = server.state.records("matchBets").get(0);
        assertEquals(5002, order.get("matchId"));
        assertEquals(1, order.get("selection"));
        assertEquals(100, order.get("fillAmount"));
        assertEquals("9900", text(main, R.id.main_top_coin_tv));

        // Back on the lobby after a bet, with notifications off and no nudge for four days.
        shadowOf(main.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The stored day is four days away from today: on day 10 it is 6 and the nudge is expected
        // on resume; on days 1 to 4 it is set four ahead, for example 7 on day 3, and no
        // SmartAlertsDialog may show.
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

    @Test
    public void quickBetRefusedByTheServerShowsWhyAndTakesNoCoins() {
        server.state.topGames = list(1);
        signIn();
        MainActivity main = lobby();
        RecyclerView cards = main.findViewById(R.id.main_hot_rv);
        idleUntil(() -> cards.getChildCount() == 3);
        // The app reads an error answer only when the device's network is validated.
        ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        // Spent elsewhere meanwhile: the lobby still shows the old balance.
        server.state.coin = 50;
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_top_match_bet_draw_layout).performClick();
        Dialog bet = latestDialog();
        tap(bet.findViewById(R.id.dialog_bet_btn_confirm));
        idleUntil(() -> latestDialog() != bet);
        assertEquals(main.getString(R.string.result_failed_title), text(latestDialog(), R.id.dialog_bet_result_tv_result));
        assertEquals("Insufficient coins", text(latestDialog(), R.id.dialog_bet_result_tv_tips));
        assertTrue(server.state.records("matchBets").isEmpty());
        // The server still holds 50 coins and recorded no bet; the result dialog shows the failed
        // title and the server's reason.
        assertEquals(50, server.state.coin, 0);
    }

    /** Drags the top card off to the right as a finger would. */
    private static void swipe(RecyclerView cards, View card) {
        // Down at the card's centre, ten moves each a tenth of the list width to the right and 10
        // ms apart, then up a full width over at 120 ms: with a 1000 px list the finger ends 1000
        // px right of where it began.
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
        // Waiting until the row reads as two digits, colon, two digits, colon, two digits means
        // the countdown has started.
        idleUntil(() -> joined(clock, "").matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("1000000", text(main, R.id.home_lotto_tv_jackpot));
        ViewGroup balls = main.findViewById(R.id.home_lotto_layout_random);
        String drawn = joined(balls, ",");
        assertEquals(7, balls.getChildCount());
        tap(main.findViewById(R.id.home_lotto_btn_refresh));
        // The refresh button draws a new set of seven numbers, so the joined text changes.
        assertNotEquals(drawn, joined(balls, ","));

        // The last comma becomes a bar, the form stored as betCode: 01,02,03,04,05,06,07 becomes
        // 01,02,03,04,05,06|07.
        String line = joined(balls, ",").replaceFirst(",(\\d+)$", "|$1");
        tap(main.findViewById(R.id.home_lotto_btn_play));
        Dialog play = latestDialog();
        assertEquals("100", text(play, R.id.dialog_lotto_play_tv_total_coins));
        tap(play.findViewById(R.id.dialog_lotto_play_btn));
        idleUntil(() -> !play.isShowing());
        // The bought line sits in the first order of the first lotto record, and the coin display
        // drops by the 100 shown as the ticket total, to 9900.
        assertEquals(line, ((List<Map<String, Object>>) server.state.records("lotto").get(0).get("orders")).get(0).get("betCode"));
        idleUntil(() -> "9900".equals(text(main, R.id.main_top_coin_tv)));
    }

    @Test
    public void lottoBuyShortOfCoinsOffersThePromotionPack() {
        long now = System.currentTimeMillis() / 1000;
        server.state.coin = 50;
        // The promotion runs from a minute ago to an hour ahead, counted in seconds since the
        // epoch like now.
        server.state.promotion = obj("id", 7, "promotionType", 1, "promotionStopTime", 0, "startTime", now - 60,
                "endTime", now + 3600, "showScene", "1&6", "allLimit", 3, "monthLimit", 3, "weekLimit", 3, "dayLimit", 1);
        signIn();
        MainActivity main = lobby();
        tap(main.findViewById(R.id.home_lotto_btn_play));
        tap(latestDialog().findViewById(R.id.dialog_lotto_play_btn));
        Dialog getCoins = latestDialog();
        // With 50 coins against a 100-coin ticket the buy is refused, and the result shows the
        // insufficient-coins text.
        assertEquals(main.getString(R.string.result_Insufficient_coins), text(getCoins, R.id.dialog_bet_result_tv_result));
        tap(getCoins.findViewById(R.id.dialog_iv_close));

        // Closing that dialog starts PromotionRechargeDialog; no lotto order reached the server,
        // and the promotion was fetched once.
        PromotionRechargeDialog packs = started(PromotionRechargeDialog.class);
        assertTrue(server.seen("Lotto/PlaceOrder").isEmpty());
        assertEquals(1, server.seen("promotion/showPromotion").size());
        RecyclerView list = packs.findViewById(R.id.promotion_rv);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The running promotion's countdown now shows on the lobby.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_btn_sale).getVisibility());
    }

    @Test
    public void aTokenAnswerWithoutSignInfoShowsNoDays() throws InterruptedException {
        signIn();
        MainActivity main = lobby();
        // The replaced route answers the token refresh with the user and a fresh token only, so
        // the sign-in screen gets no sign data; the old route is kept and put back in finally so
        // later tests get the usual answer.
        StandInServer.Route token = server.route("Oauth/Token", r -> {
            Map<String, Object> user = server.state.user();
            user.put("token", obj("tokenValue", server.state.token, "expires", 7200, "tokenType", "Bearer"));
            return user;
        });
        try {
            // LoginModel.refreshToken drops a call within 500 ms of the lobby's.
            Thread.sleep(600);
            ActivityJumpUtils.jump(main, 58, null);
            SignInActivity sign = started(SignInActivity.class);
            RecyclerView days = sign.findViewById(R.id.sign_rv);
            idleUntil(() -> days.getAdapter() != null);
            // No sign data gives an empty day list with zero items rather than a failure.
            assertEquals(0, days.getAdapter().getItemCount());
        } finally {
            server.route("Oauth/Token", token);
        }
    }

    @Test
    public void dailySignInOpensOnItsOwnAndPaysTheDay() {
        server.state.todaySign = 0;
        signIn();
        MainActivity main = lobby();
        // LoginModel.refreshToken drops a call within 500 ms of the last; on a device the lobby's
        // refresh is longer ago by the time the sign-in screen asks again.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // With todaySign 0 on the server the lobby opens SignInActivity without any tap; its list
        // then holds seven days.
        SignInActivity sign = started(SignInActivity.class);
        RecyclerView days = sign.findViewById(R.id.sign_rv);
        idleUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 7);
        tap(sign.findViewById(R.id.iv_collect));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SignDialog);
        ViewGroup gifts = latestDialog().findViewById(R.id.sign_reward_layout);
        ViewGroup gift = (ViewGroup) gifts.getChildAt(gifts.getChildCount() - 1);
        // The last reward item's third child holds the amount, x100, and the server's coins go
        // from 10000 to 10100.
        assertEquals("x100", text(gift.getChildAt(2), View.NO_ID));
        assertEquals(10100, server.state.coin, 0);
        idleUntil(() -> "10100".equals(text(main, R.id.main_top_coin_tv)));
    }

    @Test
    public void homePopupAdShowsAndOpensItsTarget() {
        long now = System.currentTimeMillis() / 1000;
        // A picture ad whose window runs from a minute ago to an hour ahead, so it is live when
        // the lobby checks.
        server.state.adverts.put(2, list(obj("id", 1, "type", BannerType.AD_TYPE_PIC, "adUrl", "http://127.0.0.1:18080/img/ad.png",
                "clickType", 15, "clickValue", "", "startTime", now - 60, "endTime", now + 3600)));
        signIn();
        MainActivity main = lobby();
        // The home-dialog banner list being non-null shows the ads have loaded before the resume
        // that tries the popup.
        idleUntil(() -> BannerManager.getInstance(main).getHomeDialogBannerList() != null);
        // Back on the lobby: the popup is tried on resume.
        resumeLater();
        Dialog ad = latestDialog();
        assertTrue(ad instanceof BannerDialog);
        tap(ad.findViewById(R.id.dialog_banner_pic));
        // Tapping the picture dismisses the dialog and starts StoreActivity.
        assertFalse(ad.isShowing());
        startedIntent(StoreActivity.class);
    }

    @Test
    public void firstRunGuideLeadsANewPlayerOnAndTheGuideRewardPays() {
        // The new-user flag is set both on the signed-in model returned by signIn and in the
        // server state.
        signIn().getData().setNewUser(1);
        server.state.newUser = 1;
        MainActivity main = lobby();
        // The guide starts on a resume.
        resumeLater();
        idleUntil(() -> main.findViewById(R.id.guide_text) != null);
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The guide overlay is the last child added to the decor view; a down/up pair at (10, 10)
        // on it is the tap that moves the player on.
        View guide = decor.getChildAt(decor.getChildCount() - 1);
        long t = SystemClock.uptimeMillis();
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(startedIntent(MatchListActivity.class).getBooleanExtra(MainActivity.ACTION_GUIDE, false));

        // Once every game's guide is done, the last one claims the reward.
        for (String done : new String[]{"GUIDE_SUPER_CUP", "GUIDE_SCORE_MATCH", "GUIDE_SUPER_LOTTO", "GUIDE_SUPER_PICK", "GUIDE_SUPER_5BALL"}) {
            BaseApplication.getSpUtil().putBoolean(done, false);
        }
        GuideRewardModel.receiveGuideReward(main, null, null);
        GuideDrawDialog reward = started(GuideDrawDialog.class);
        // The reward adds 1000 to the starting 10000 coins, and the lobby shows 11000 once it
        // refreshes.
        assertEquals(10000 + 1000, server.state.coin, 0);
        tap(reward.findViewById(R.id.guide_draw_btn_ok));
        assertTrue(reward.isFinishing());
        idleUntil(() -> "11000".equals(text(main, R.id.main_top_coin_tv)));
    }

    @Test
    public void noticeAwardsOpenTheWinWindowsWithShareAndView() {
        TestScheduler clock = new TestScheduler();
        // Rx computation timers now run on the TestScheduler, so advanceTimeBy fires the notice
        // poll at once; the reset in finally brings back the normal schedulers for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            List<Map<String, Object>> notices = server.state.records("noticeAwards");
            // Two notice records, one for each of the two polls driven below.
            notices.add(obj("matchAwards", list(award(101, 500), award(102, 300)),
                    "lottoAwards", list(obj("openCode", "01,02,03,04,05,06|07", "orderId", 1, "bonus", 200)),
                    "lottoOpenCode", "01,02,03,04,05,09|07", "lottoOpenTime", System.currentTimeMillis() / 1000));
            notices.add(obj("matchAwards", list(award(101, 500))));
            signIn();
            lobby();
            // The first poll, 30 s after the lobby opened: awards of two matches and a lotto win.
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            ActivityController<LottoWinWindowActivity> lotto = Robolectric.buildActivity(LottoWinWindowActivity.class,
                    startedIntent(LottoWinWindowActivity.class)).setup();
            assertEquals("200", text(lotto.get(), R.id.tv_coin_win));
            ActivityController<WinWindowManyActivity> many = Robolectric.buildActivity(WinWindowManyActivity.class,
                    startedIntent(WinWindowManyActivity.class)).setup();
            // The many-awards window sums the two match bonuses, 500 + 300 = 800, while the lotto
            // window shows its 200 bonus.
            assertEquals("800", text(many.get(), R.id.tv_coin_win));
            tap(many.get().findViewById(R.id.iv_view));
            startedIntent(TransactionActivity.class);
            tap(lotto.get().findViewById(R.id.iv_view));
            // The lotto window's view button opens TransactionActivity on its lotto tab.
            assertEquals("FRAGMENT_TAG_LOTTO", startedIntent(TransactionActivity.class).getStringExtra("ACTION_FRAGMENT_TAG"));
            many.pause().stop().destroy();
            lotto.pause().stop().destroy();

            // The next poll a minute later: one award.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            Intent oneIntent = startedIntent(WinWindowActivity.class);
            WinWindowActivity one = Robolectric.buildActivity(WinWindowActivity.class, oneIntent).setup().get();
            assertEquals("500", text(one, R.id.tv_coin_win));
            tap(one.findViewById(R.id.iv_view));
            Bundle match = startedIntent(MatchBetActivity.class).getBundleExtra("data");
            assertEquals(101, match.getInt("ACTION_MATCH_ID"));
            // Viewing a single award opens that match's bet screen, id 101, on its bet record tab.
            assertEquals("FRAGMENT_TAG_BET_RECORD", match.getString("ACTION_MATCH_SELECT_TAG"));
            // A second window built from the same intent is used for the share button.
            one = Robolectric.buildActivity(WinWindowActivity.class, oneIntent).setup().get();
            tap(one.findViewById(R.id.iv_share));
            Intent share = startedIntent(null);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // Sharing starts an implicit ACTION_SEND, found by startedIntent(null), whose type
            // marks it as an image.
            assertEquals("image/*", share.getType());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    private static Map<String, Object> award(int matchId, double bonus) {
        // Both id and matchId carry the match id, and the team names are built from it, for
        // example Home 101 and Away 101.
        return obj("id", matchId, "matchId", matchId, "bonus", bonus, "matchState", 4, "matchStage", 16,
                "homeTeamName", "Home " + matchId, "guestTeamName", "Away " + matchId, "homeTeamScore", "2", "guestTeamScore", "1");
    }
}
