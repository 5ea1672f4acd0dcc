/*
 * Robolectric UI tests of the five-ball game. Each test opens the game through the shared screen
 * helpers, drives taps, the stake keypad and refreshes, and then checks both the shown texts and
 * what the test server recorded: orders, requests and the coin balance. Private helpers find tab
 * pages by fragment tag, tap grid numbers by position, press keypad keys and play. The after-hook
 * closes the game and resets RxJava's plugin hooks, which one test points at a TestScheduler.
 */
package com.rennevan.SuperLotto.activity;

import static com.rennevan.SuperLotto.activity.SuperLottoScreens.openBall5;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.press;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.shown;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennevan.SuperLotto.dialog.Super5BallChooseStakeDialog;
import com.rennevan.SuperLotto.dialog.Super5BallStartsDialog;
import com.rennevan.SuperLotto.dialog.Super5BallWonDialog;
import com.rennevan.SuperLotto.dialog.SuperLottoPlaySuccessDialog;
import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.GuideDrawDialog;
import com.rennevan.goalon.ui.activity.TransactionActivity;
import com.rennevan.goalon.ui.activity.TransparentWithBallActivity;
import com.rennevan.goalon.ui.dialog.DialogWhiteTips;
import com.rennevan.goalon.ui.fragment.TransactionChildFragment;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public class Super5BallActivityTest extends AppTest {

    @After
    public void closeGame() {
        SuperLottoScreens.closeGame();
        // Resetting the plugins undoes the computation-scheduler handler set in
        // drawIsShownOncePerIssueThenTheWin, so later tests run on real timers again.
        RxJavaPlugins.reset();
    }

    /** The page of a tab, once it shows. */
    private static View tab(Super5BallActivity activity, String tag) {
        // A tab's page may not have its view right after the tab is pressed, so the view is read
        // only after the wait sees it non-null.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void tapNumbers(View page, int... numbers) {
        RecyclerView grid = page.findViewById(R.id.fragment_5_ball_rv);
        for (int n : numbers) {
            // Numbers are 1-based and adapter positions 0-based, so number 9 is the holder at
            // position 8. The holder must already be laid out, because
            // findViewHolderForAdapterPosition returns null for one that is not.
            press(grid.findViewHolderForAdapterPosition(n - 1).itemView.findViewById(R.id.item_5_ball_number));
        }
    }

    /** Play, its button's alpha as Android starts it (Robolectric's legacy Paint starts at 0). */
    private static void play(View page) {
        // mutate gives this button its own drawable state, so setting the alpha does not change
        // other views that share the same background.
        page.findViewById(R.id.fragment_5_ball_btn_play).getBackground().mutate().setAlpha(255);
        press(page.findViewById(R.id.fragment_5_ball_btn_play));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Keys of the stake dialog's keypad: 1-9, 10 done, 11 zero, 12 delete. */
    private static void keys(Dialog dialog, int... keys) {
        ViewGroup rows = dialog.findViewById(R.id.dialog_5_ball_stake_layout_numbers);
        for (int key : keys) {
            // The keypad is laid out in rows of three: key k sits in row (k-1)/3, column (k-1)%3.
            // For example, key 10 is row 3, column 0, and key 12 is row 3, column 2.
            press(((ViewGroup) rows.getChildAt((key - 1) / 3)).getChildAt((key - 1) % 3));
        }
    }

    /** Lucky 5 of 1-5 over draws (one digit, or two) by the keypad, played: the success dialog. */
    private static SuperLottoPlaySuccessDialog playOneToFive(Super5BallActivity activity, int... draws) {
        View lucky5 = tab(activity, Super5BallActivity.FRAGMENT_TAG_LUCKY_5);
        tapNumbers(lucky5, 1, 2, 3, 4, 5);
        press(lucky5.findViewById(R.id.fragment_5_ball_layout_multi_draw));
        Dialog stake = shown(Super5BallChooseStakeDialog.class);
        // The keypad sequence is delete, then the draw digits, then done; draws 2, 5 give keys 12,
        // 2, 5, 10.
        keys(stake, 12);
        keys(stake, draws);
        keys(stake, 10);
        play(lucky5);
        return shown(SuperLottoPlaySuccessDialog.class);
    }

    @Test
    public void playsLucky5ByHandOverDrawsThenStraight2ByLuckyDip() {
        Super5BallActivity activity = openBall5(false);
        View screen = activity.getWindow().getDecorView();
        // Before anything is played, the screen shows issue 5000 as the current draw and 5001 as
        // the next.
        assertEquals("Draw: 5000", text(screen, R.id.ball_5_layout_tv_issue));
        assertEquals("Next draw: No. 5001", text(screen, R.id.ball_5_layout_tv_next_issue));
        // Waits until the countdown reads like "03 : 41", with a leading pair from 00 to 04.
        idleUntil(() -> text(screen, R.id.ball_5_layout_tv_countdown_time).matches("0[0-4] : \\d\\d"));

        View lucky5 = tab(activity, Super5BallActivity.FRAGMENT_TAG_LUCKY_5);
        tapNumbers(lucky5, 9, 2, 11, 4, 6);
        // Picks are listed in tap order, not sorted, and each is followed by a space.
        assertEquals("9 2 11 4 6 ", texts(lucky5.findViewById(R.id.fragment_5_ball_layout_nums)));
        press(lucky5.findViewById(R.id.fragment_5_ball_layout_multi_draw));
        Dialog stake = shown(Super5BallChooseStakeDialog.class);
        // Delete, then 3, sets three draws; the recorded issueCount below confirms it.
        keys(stake, 12, 3);
        press(stake, R.id.dialog_5_ball_stake_layout_stake);
        // The first entry in the stake options is chosen; the total below shows it to be a stake
        // of 2.
        press(((ViewGroup) stake.findViewById(R.id.dialog_5_ball_stake_layout_options)).getChildAt(0));
        press(stake, R.id.dialog_5_ball_stake_check);
        keys(stake, 10);
        // Line price 100 x 3 draws x stake 2.
        assertEquals("Total 600", text(lucky5, R.id.fragment_5_ball_tv_total));
        play(lucky5);
        SuperLottoPlaySuccessDialog success = shown(SuperLottoPlaySuccessDialog.class);
        // Three draws starting at the next issue 5001 cover 5001 to 5003.
        assertEquals("Draw: 5001 - 5003", text(success.getWindow().getDecorView(), R.id.dialog_lotto_play_success_tv_time));
        // The 600 total is taken from the balance, so 10000 before the play leaves 9400.
        assertEquals("9400", text(screen, R.id.ball_5_tv_coin));
        Map<String, Object> multi = server.state.records("ball5MultiOrders").get(0);
        // The bet code joins the picks in tap order and ends with |1, while the Straight 2 order
        // below ends with |2.
        assertEquals(Arrays.asList("9,2,11,4,6|1"), multi.get("betCodes"));
        assertEquals(Arrays.asList(3, 2, 2), Arrays.asList(multi.get("issueCount"), multi.get("multiple"), multi.get("type")));
        // Besides the one multi-draw record, three single-draw order records exist, one for each
        // draw.
        assertEquals(3, server.state.records("ball5Orders").size());
        press(success, R.id.dialog_lotto_play_success_btn_home);
        // Going home from the success dialog clears the Lucky 5 picks.
        assertEquals("", texts(lucky5.findViewById(R.id.fragment_5_ball_layout_nums)).trim());

        press(activity.findViewById(R.id.ball_5_tab_straight_2));
        View straight2 = tab(activity, Super5BallActivity.FRAGMENT_TAG_STRAIGHT_2);
        press(straight2.findViewById(R.id.fragment_5_ball_btn_lucky_dip));
        // Straight 2 picks are labelled, as in "1st 4 2nd 9 ", so splitting on spaces puts the two
        // numbers at indexes 1 and 3.
        String[] picked = texts(straight2.findViewById(R.id.fragment_5_ball_layout_nums)).split(" ");
        play(straight2);
        shown(SuperLottoPlaySuccessDialog.class);
        // The Lucky dip play makes the fourth order record; its first order's betCode holds the
        // two picks in place order.
        idleUntil(() -> server.state.records("ball5Orders").size() == 4);
        Map<?, ?> order = (Map<?, ?>) ((List<?>) server.state.records("ball5Orders").get(3).get("orders")).get(0);
        assertEquals(picked[1] + "," + picked[3] + "|2", order.get("betCode"));
        // One more line of 100 takes the balance from 9400 to 9300.
        assertEquals(9300.0, server.state.coin, 0);
    }

    @Test
    public void drawIsShownOncePerIssueThenTheWin() {
        // The app's timers (countdown, draw animation) run on a clock the test moves.
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler request now gets the test's clock, so these timers move only
        // when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The winning code is set before opening so the draw later settles with it.
        server.state.ball5Code = "3,7,1,9,4";
        Super5BallActivity activity = openBall5(false);
        View lucky5 = tab(activity, Super5BallActivity.FRAGMENT_TAG_LUCKY_5);
        // These are the five drawn numbers in another order; as the results test shows, Lucky 5
        // wins in any order.
        tapNumbers(lucky5, 9, 4, 7, 1, 3);
        play(lucky5);
        press(shown(SuperLottoPlaySuccessDialog.class), R.id.dialog_lotto_play_success_btn_home);

        // A stop time of now, in seconds, makes the next refresh treat the draw as closed, which
        // the "Settling..." text confirms.
        server.state.ball5StopTime = System.currentTimeMillis() / 1000;
        ((SmartRefreshLayout) activity.findViewById(R.id.ball_5_layout_refresh_layout)).autoRefresh();
        Dialog draw = shown(Super5BallStartsDialog.class);
        assertEquals("Settling...", text(activity.getWindow().getDecorView(), R.id.ball_5_layout_tv_countdown_time));
        idleUntil(() -> server.seen("Notice/Ball5Award").size() == 1);
        // The award notice is fetched once, with a GET under /info/.
        assertTrue(server.seen("Notice/Ball5Award").get(0).startsWith("GET /info/"));
        // A TestScheduler never moves by itself; 11 virtual seconds let the draw dialog's timers
        // run out so the won dialog can follow.
        clock.advanceTimeBy(11, TimeUnit.SECONDS);
        Super5BallWonDialog won = shown(Super5BallWonDialog.class);
        assertFalse(draw.isShowing());
        assertEquals("+30000", text(won.getWindow().getDecorView(), R.id.dialog_win_tv_coin));
        assertEquals("3 7 1 9 4 ", texts(activity.findViewById(R.id.ball_5_layout_win_number)));
        // 10000 minus the 100 line gives 9900, and the 30000 prize makes 39900.
        assertEquals(39900.0, server.state.coin, 0);

        ((SmartRefreshLayout) activity.findViewById(R.id.ball_5_layout_refresh_layout)).autoRefresh();
        idleUntil(() -> server.seen("Ball5Issue/Issue").size() == 3);
        idleFor(100);
        // After a further Issue request and 100 ms of idling, the newest dialog is still the won
        // one, so the same issue's draw is not shown again.
        assertSame(won, latestDialog());
    }

    @Test
    public void blockedNumbersAndShortPicksAreNotPlayed() {
        // The pair 3 and 7 is blocked for this draw in any positions.
        server.state.ball5CodeBlack.add("3,7");
        Super5BallActivity activity = openBall5(false);
        press(activity.findViewById(R.id.ball_5_tab_straight_3));
        View straight3 = tab(activity, Super5BallActivity.FRAGMENT_TAG_STRAIGHT_3);
        tapNumbers(straight3, 7, 1);
        play(straight3);
        // Two numbers for Straight 3 are refused with a toast, before any order is sent.
        assertEquals("Please choose 3 numbers.", ShadowToast.getTextOfLatestToast());

        // A fourth number is not taken; 3 and 7 together are blocked in any places.
        tapNumbers(straight3, 3, 5);
        // The places follow tap order: 7, 1, then 3, while 5 is dropped as a fourth pick.
        assertEquals("1st 7 2nd 1 3rd 3 ", texts(straight3.findViewById(R.id.fragment_5_ball_layout_nums)));
        play(straight3);
        assertTrue(texts(shown(DialogWhiteTips.class)).contains("These numbers are blocked for this draw. Please change them. 3,7"));
        // The blocked tip comes without a PlaceOrder request reaching the server.
        assertTrue(server.seen("Ball5/PlaceOrder").isEmpty());
    }

    @Test
    public void luckyDipTakesDifferentNumbersOfOneToEleven() {
        for (int count : new int[]{5, 2, 3}) {
            for (int i = 0; i < 50; i++) {
                TreeSet<Integer> numbers = new TreeSet<>();
                // Each of the three counts is drawn 50 times; a TreeSet as large as the count
                // proves there are no repeats.
                for (int n : DateUtil.randomOrder(11, count)) {
                    numbers.add(n);
                }
                assertEquals(count, numbers.size());
                // The sorted set's first and last bound every number to 1 to 11.
                assertTrue(numbers.first() >= 1 && numbers.last() <= 11);
            }
        }
    }

    @Test
    public void howToPlayPrizesAndTips() {
        Super5BallActivity activity = openBall5(false);
        press(tab(activity, Super5BallActivity.FRAGMENT_TAG_LUCKY_5).findViewById(R.id.fragment_5_ball_btn_tips));
        // The tips popup is read from the application's shadow as its latest popup window.
        View tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Three hot and three cold numbers, each a run of digits.
        assertTrue(texts(tips).matches("Hot numbers( \\d+){3} Cold numbers( \\d+){3} "));

        press(activity.findViewById(R.id.super_5_ball_btn_help));
        TransparentWithBallActivity rules = started(TransparentWithBallActivity.class);
        assertTrue(texts(rules.findViewById(android.R.id.content)).contains(
                "Straight 2 Choose 2 numbers. You win when they match the first 2 balls drawn, in the same order."));
        press(rules.findViewById(R.id.super_5_ball_play_now));
        // Play now closes the rules screen.
        assertTrue(rules.isFinishing());

        press(activity.findViewById(R.id.ball_5_btn_how));
        Super5BallAwardListActivity prizes = started(Super5BallAwardListActivity.class);
        // The prize list loads from the server, so the wait is on one prize before the others are
        // read; values use thousands separators.
        idleUntil(() -> text(prizes.getWindow().getDecorView(), R.id.tv_award_list_3_prize).equals("60,000"));
        assertEquals("30,000", text(prizes.getWindow().getDecorView(), R.id.tv_award_list_1_prize));
        assertEquals("8,000", text(prizes.getWindow().getDecorView(), R.id.tv_award_list_2_prize));

        // The server's jumps bring no bundle.
        ActivityJumpUtils.jumpOther(activity, 60, null);
        assertTrue(texts(started(TransparentWithBallActivity.class).findViewById(android.R.id.content)).contains("Lucky 5"));
        ActivityJumpUtils.jumpOther(activity, 59, null);
        assertTrue(texts(started(TransparentWithBallActivity.class).findViewById(android.R.id.content)).startsWith("Draw Details"));
    }

    @Test
    public void myTicketsThenAMultiDrawOrdersDraws() {
        server.state.ball5Code = "7,8,9,10,11";
        Super5BallActivity activity = openBall5(false);
        SuperLottoPlaySuccessDialog success = playOneToFive(activity, 3);
        // A stop time one second in the past lets the first draw settle, and the ticket shows it
        // lost against 7 8 9 10 11.
        server.state.ball5StopTime = System.currentTimeMillis() / 1000 - 1;
        press(success, R.id.dialog_lotto_play_success_btn_view_detail);
        TransactionActivity tickets = started(TransactionActivity.class);
        // The ticket list is read only once its last draw, 5003, appears.
        idleUntil(() -> texts(tickets.findViewById(android.R.id.content)).contains("Draw 5003"));
        assertTrue(texts(tickets.findViewById(android.R.id.content)).contains(
                "Draw 5001 Type Lucky 5 Draw time: "));
        assertTrue(texts(tickets.findViewById(android.R.id.content)).contains(
                "Total 100 (1 line*1x) Lost Winning numbers 7 8 9 10 11 1 2 3 4 5 0 Prize 0"));

        Fragment ball5 = tickets.getSupportFragmentManager().findFragmentByTag(TransactionActivity.TRANSACTION_FRAGMENT_TAG_Ball_5);
        ((ViewPager) ball5.getView().findViewById(R.id.fragment_transaction_view_pager)).setCurrentItem(3);
        // A one-element array lets the lambda store the view, since it can only capture
        // effectively final locals.
        View[] details = new View[1];
        idleUntil(() -> {
            for (Fragment page : ball5.getChildFragmentManager().getFragments()) {
                // The pager holds one child fragment per page. Only the one whose ACTION_TAG
                // argument is 3, and whose view exists, holds the multi-draw detail.
                if (page.getArguments().getInt(TransactionChildFragment.ACTION_TAG) == 3 && page.getView() != null) {
                    details[0] = page.getView().findViewById(R.id.item_record_multi_draw_detail);
                }
            }
            return details[0] != null;
        });
        // The multi-draw total is 100 x 3 draws = 300, with one of the three draws played.
        assertTrue(texts((View) details[0].getParent()).contains("Total 300 (1 line*1x*3 draws) Unsettled 1 2 3 4 5 Prize 0 Draws played: 1/3"));
        press(details[0]);
        TransparentWithBallActivity draws = started(TransparentWithBallActivity.class);
        RecyclerView rows = draws.findViewById(R.id.draw_detail_rv);
        idleUntil(() -> rows.getChildCount() == 3);
        String shown = texts(draws.findViewById(android.R.id.content));
        // Three rows, in issue order: 5001 lost, 5002 unsettled, and 5003.
        assertTrue(shown, shown.matches("Draw Details Draws played: 1/3 Draw: 5001 [\\d.: ]+ Lost Draw: 5002 [\\d.: ]+ Unsettled Draw: 5003 .*"));
    }

    @Test
    public void drawDetailRowsKeepTheirOwnStyleWhenScrolled() {
        server.state.ball5Code = "7,8,9,10,11";
        Super5BallActivity activity = openBall5(false);
        // Keys 2 and 5 give a 25-draw order, more rows than fit on screen.
        playOneToFive(activity, 2, 5);
        // The stop time is set 601 seconds before now.
        server.state.ball5StopTime = System.currentTimeMillis() / 1000 - 601;
        Bundle order = new Bundle();
        order.putString("IssueOrderId", "1");
        // The bundle names the order by IssueOrderId "1".
        ActivityJumpUtils.jump(activity, 59, order);
        RecyclerView rows = started(TransparentWithBallActivity.class).findViewById(R.id.draw_detail_rv);
        idleUntil(() -> rows.getChildCount() > 3);
        // Before scrolling, the third visible row shows Lost.
        assertEquals("Lost", text(rows.getChildAt(2), R.id.item_draw_state));
        // Fifteen 40-pixel scrolls, 600 px in all, with idling between them, let rows be recycled.
        for (int step = 0; step < 15; step++) {
            rows.scrollBy(0, 40);
            idleFor(10);
        }
        // Every visible row after the scroll must read Unsettled with no background, so a recycled
        // view does not keep the Lost row's style.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("Unsettled", text(rows.getChildAt(i), R.id.item_draw_state));
            assertNull(rows.getChildAt(i).findViewById(R.id.item_draw_state).getBackground());
        }
    }

    @Test
    public void firstRunGuideEndsWithItsReward() {
        // The other games' guide flags are cleared first, because this test expects only the
        // five-ball guide layers.
        for (String other : new String[]{"GUIDE_SUPER_CUP", "GUIDE_SCORE_MATCH", "GUIDE_SUPER_PICK", "GUIDE_SUPER_LOTTO"}) {
            BaseApplication.getSpUtil().putBoolean(other, false);
        }
        Super5BallActivity activity = openBall5(true);
        // Three taps pass the guide's steps, ending on the demo success dialog.
        for (int guide = 0; guide < 3; guide++) {
            tapGuide(activity);
        }
        SuperLottoPlaySuccessDialog demo = shown(SuperLottoPlaySuccessDialog.class);
        assertTrue(texts(demo).startsWith("Success Draw: 5001 Play now"));
        press(demo, R.id.dialog_lotto_play_success_btn_home);
        started(GuideDrawDialog.class);
        // Read with a default of true, the five-ball guide flag comes back false, so the guide
        // wrote it.
        assertFalse(BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_5BALL", true));
        // The guide's reward shows in the locally kept user info as 11000 coins.
        assertEquals(11000, UserInfoModel.getUserInfo().getData().getCoin(), 0);
        // The demo's picks do not stay on the Lucky 5 page.
        assertEquals("", texts(tab(activity, Super5BallActivity.FRAGMENT_TAG_LUCKY_5).findViewById(R.id.fragment_5_ball_layout_nums)).trim());
    }

    /** A tap on the guide layer the guide shows over the window; it takes the guide on. */
    private static void tapGuide(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The guide layer is the decor view's last child; its class name is checked so the tap
        // waits until the layer is on top.
        idleUntil(() -> decor.getChildAt(decor.getChildCount() - 1).getClass().getName().contains("Guide"));
        // A bare ACTION_UP at (1, 1) goes straight to the layer, and the short idle lets the next
        // step appear.
        decor.getChildAt(decor.getChildCount() - 1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idleFor(10);
    }
}
