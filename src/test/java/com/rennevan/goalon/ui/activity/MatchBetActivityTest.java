/*
 * Robolectric tests for the match betting screen: each signs in, opens a match through the lobby
 * and drives the screen by tapping views found by their text or id. After each action the tests
 * wait with idleFor or idleUntil for the local server's replies. Assertions check both what is
 * shown, flattened to '|'-separated text, and what the server recorded: requests seen, stored bet
 * records and the coin balance. Every tap or click helper idles afterwards, so the next assertion
 * sees the settled screen.
 */
package com.rennevan.goalon.ui.activity;

import static com.rennevan.goalon.server.StandInServer.obj;
import static com.rennevan.goalon.ui.activity.MatchListActivityTest.lobby;
import static com.rennevan.goalon.ui.activity.MatchListActivityTest.rowOf;
import static com.rennevan.goalon.ui.activity.MatchListActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.dialog.GameWinDialog;
import com.rennevan.goalon.ui.dialog.WarmPromptDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MatchBetActivityTest extends AppTest {

    /** Signs in and opens a match from the lobby (jump 5), as a hot-match card does. */
    static MatchBetActivity openMatch(int matchId) {
        MainActivity main = lobby();
        // Sets the score-match guide flag to false, the value the guide itself leaves once
        // finished (see the first-run test), so the bet screen opens without its guide.
        BaseApplication.getSpUtil().putBoolean("GUIDE_SCORE_MATCH", false);
        Bundle bundle = new Bundle();
        bundle.putInt(MatchBetActivity.ACTION_MATCH_ID, matchId);
        bundle.putInt(MatchBetActivity.ACTION_MATCH_STATUS, 3);
        ActivityJumpUtils.jump(main, 5, bundle);
        // started() picks up the activity the jump launched, so the returned screen is the one the
        // lobby opened.
        return started(MatchBetActivity.class);
    }

    /** Taps the control that shows a text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        // Climbs from the label to the nearest ancestor with a click listener, because odds cells
        // and record rows listen on a container rather than on the text itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idleFor(10);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given string; child
     * order decides which match wins, and null means no view shows it.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks by id and then idles, so dialogs or screens the click opens are already showing when
     * the caller checks them.
     */
    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idleFor(10);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String panel(MatchBetActivity bet) {
        return texts(bet.findViewById(R.id.match_bet_frame_layout));
    }

    private static String shown(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** Taps a view through the guide layer over the activity, as a finger on the highlight does. */
    static void tapGuide(Activity activity, View target) {
        idleFor(10);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Takes the decor view's last child as the guide layer, since that is the view drawn over
        // everything else.
        View layer = decor.getChildAt(decor.getChildCount() - 1);
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        layer.getLocationInWindow(origin);
        // Sends a single ACTION_UP at the target's centre in the layer's own coordinates: window
        // positions are subtracted, so a 100x40 target at (200,300) under a layer at (0,50) is hit
        // at (250,270).
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                at[0] - origin[0] + target.getWidth() / 2f, at[1] - origin[1] + target.getHeight() / 2f, 0));
        idleFor(10);
    }

    @Test
    public void panelsShowTheOddsAndAStakeIsPlaced() {
        MatchBetActivity bet = openMatch(5001);
        idleUntil(() -> panel(bet).contains("Match Odds|Bet on the result after 90 minutes.|Home win|1.85|Draw|3.40|Away win|4.20|"));
        // Each tab swap is followed by an idle so the new panel is laid out before its text is
        // read.
        click(bet, R.id.match_bet_tab_hot_score);
        idleFor(10);
        assertTrue(panel(bet).contains("Correct Score|Bet on the exact final score.|Home 1:0|6.50|"));
        click(bet, R.id.match_bet_tab_hot_5m_goal);
        idleFor(10);
        assertTrue(panel(bet).contains("Will there be a goal in the next 5 minutes?|Tap to bet|4.75|"));
        click(bet, R.id.match_bet_tab_hot_events);
        idleFor(10);

        // Stake: the last one (none yet: the minimum 100), plus the quick 500.
        tap(bet.findViewById(R.id.match_bet_frame_layout), "1.85");
        Dialog stake = latestDialog();
        assertEquals("Home win", text(stake, R.id.dialog_match_bet_tv_play_option_name));
        assertEquals("1.85", text(stake, R.id.dialog_match_bet_tv_play_odds));
        click(stake, R.id.dialog_match_bet_btn_stake_option_500);
        assertEquals("600", text(stake, R.id.dialog_match_bet_edt_stake));
        // Potential winnings are the stake times the odds: 600 × 1.85 = 1110.
        assertEquals("1110", text(stake, R.id.dialog_bet_match_tv_winning));
        click(stake, R.id.dialog_bet_btn_confirm);
        idleUntil(() -> latestDialog() != stake);
        assertEquals(bet.getString(R.string.result_success_title), text(latestDialog(), R.id.dialog_bet_result_tv_result));
        assertEquals(1, server.seen("matchtrade/bet").size());
        Map<String, Object> order = server.state.records("matchBets").get(0);
        assertEquals(5001, ((Number) order.get("matchId")).intValue());
        assertEquals(100, ((Number) order.get("playType")).intValue());
        assertEquals(600.0, ((Number) order.get("fillAmount")).doubleValue(), 0);
        // The starting balance is 10000, so a 600 stake leaves 9400 on the server and in the
        // header.
        assertEquals(9400.0, server.state.coin, 0);
        assertEquals("9400", text(bet, R.id.match_bet_tv_coin));

        // The next stake starts from the last one.
        latestDialog().dismiss();
        // A second odds cell reopens the stake dialog with the previous 600 rather than the 100
        // minimum.
        tap(bet.findViewById(R.id.match_bet_frame_layout), "3.40");
        assertEquals("600", text(latestDialog(), R.id.dialog_match_bet_edt_stake));
    }

    @Test
    public void aStakeAboveTheCoinsIsRefused() {
        // 50 coins is below the 100 minimum stake, so the confirm must be refused on the device.
        server.state.coin = 50;
        MatchBetActivity bet = openMatch(5001);
        idleUntil(() -> panel(bet).contains("1.85"));
        tap(bet.findViewById(R.id.match_bet_frame_layout), "1.85");
        Dialog stake = latestDialog();
        assertEquals("100", text(stake, R.id.dialog_match_bet_edt_stake));
        click(stake, R.id.dialog_bet_btn_confirm);
        assertEquals("You need at least 100 coins to bet.", text(latestDialog(), R.id.dialog_bet_result_tv_result));
        // No bet request reaches the server when the balance check fails.
        assertTrue(server.seen("matchtrade/bet").isEmpty());
    }

    @Test
    public void aBetJustPlacedShowsInTheRecordsAndCashesOut() {
        MatchBetActivity bet = openMatch(5001);
        idleUntil(() -> panel(bet).contains("1.85"));
        click(bet, R.id.match_bet_tab_hot_score);
        idleFor(10);
        tap(bet.findViewById(R.id.match_bet_frame_layout), "8.00");
        click(latestDialog(), R.id.dialog_bet_btn_confirm);
        // The record counter turning to "1" shows the bet was accepted and the screen refreshed.
        idleUntil(() -> "1".equals(text(bet, R.id.match_bet_tv_record_num)));

        click(bet, R.id.match_bet_layout_record);
        // The record names the play and the pick. Cash-out: stake 100 at 8.00, now offered back at 8.80.
        idleUntil(() -> panel(bet).contains("Draw 0:0|8.00|Correct Score|"));
        // The asserted sell price equals 100 × 8.00 ÷ 8.80 rounded to two places.
        assertTrue(panel(bet).contains("|100|800|Sell 90.91|"));
        tap(bet.findViewById(R.id.match_bet_frame_layout), "Sell 90.91");
        // Selling asks for confirmation first; only the sure button sends the cash-out.
        click(latestDialog(), R.id.dialog_warm_prompt_but_sure);
        idleUntil(() -> panel(bet).contains("|Sold|"));
        assertEquals(3, ((Number) server.state.records("matchBets").get(0).get("status")).intValue());
        // Balance after selling: 10000 − 100 staked + 90.91 returned = 9990.91.
        assertEquals(9990.91, server.state.coin, 0.001);
        assertEquals("9990.91", text(bet, R.id.match_bet_tv_coin));
    }

    @Test
    public void sidePanelsShowTheMatchsData() {
        // Lazio - Napoli, 0:2.
        MatchBetActivity bet = openMatch(5003);
        idleUntil(() -> panel(bet).contains("1.85"));

        click(bet, R.id.match_bet_btn_distribution);
        Dialog distribution = latestDialog();
        // Waits for the stats to load, then checks that the attack counts are not both zero.
        idleUntil(() -> shown(distribution).contains("|Attacks|"));
        assertFalse(shown(distribution).contains("|Attacks|0|0|"));
        click(distribution, R.id.dialog_match_bet_distribution_iv_close);

        click(bet, R.id.match_bet_btn_team);
        Dialog lineups = latestDialog();
        idleUntil(() -> shown(lineups).contains("|Lazio Striker|"));
        assertTrue(shown(lineups).contains("|Napoli Striker|"));
        click(lineups, R.id.dialog_lineups_btn_close);
        assertFalse(lineups.isShowing());

        click(bet, R.id.match_bet_btn_total);
        Dialog summary = latestDialog();
        idleUntil(() -> shown(summary).contains("|Napoli Striker|"));
        // Counts the Napoli striker's appearances by how many pieces the text splits into around
        // that name; the Lazio striker must not appear.
        assertEquals(3, shown(summary).split("\\|Napoli Striker\\|").length);
        assertFalse(shown(summary).contains("|Lazio Striker|"));
        click(summary, R.id.btn_close);
        assertFalse(summary.isShowing());

        click(bet, R.id.match_bet_btn_share);
        idleUntil(() -> server.seen("Mission/Share").size() == 1);
        // Sharing both reports the share mission to the server and fires an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        click(bet, R.id.match_bet_btn_rank);
        TransparentWithBallActivity rank = started(TransparentWithBallActivity.class);
        idleUntil(() -> texts(rank.getWindow().getDecorView()).contains("|Striker77|5000|KeeperKing|1500|"));
        // The right-hand ranking tab switches the same players from amounts to percentages.
        click(rank, R.id.rb_right);
        idleUntil(() -> texts(rank.getWindow().getDecorView()).contains("|Striker77|80%|KeeperKing|50%|"));
    }

    @Test
    public void jackpotStopsOnTheServersDraw() {
        // Two open bets on match 5001, which the screen turns into two spins.
        for (int id = 1; id <= 2; id++) {
            server.state.records("matchBets").add(obj("id", id, "matchId", 5001, "status", 1, "fillAmount", 100.0));
        }
        // Draw results are served in order: the first spin gets bonus 0, the second 305.
        server.state.records("jackpotDraws").add(obj("bonus", 0));
        server.state.records("jackpotDraws").add(obj("bonus", 305));
        MatchBetActivity bet = openMatch(5001);
        // The jackpot button only appears once the bets have loaded, so the click waits for it.
        idleUntil(() -> bet.findViewById(R.id.match_bet_btn_jackpot).getVisibility() == View.VISIBLE);
        click(bet, R.id.match_bet_btn_jackpot);
        MatchJackpotActivity jackpot = started(MatchJackpotActivity.class);
        idleUntil(() -> "Spins left: 2".equals(text(jackpot, R.id.jackpot_tv_spin_num)));
        assertEquals("12345", text(jackpot, R.id.jackpot_tv_pool));
        idleUntil(() -> text(jackpot, R.id.jackpot_tv_ends_in).startsWith("Ends in 00:59:"));

        // A draw that wins nothing: the reels settle after 11 s and say so.
        click(jackpot, R.id.jackpot_iv_rocker);
        // The longer wait covers the reels' settle time before the prompt dialog appears.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof WarmPromptDialog, 20000);
        assertEquals("Get 0 Bonus", text(latestDialog(), R.id.dialog_warm_prompt_content1));
        assertEquals("Spins left: 1", text(jackpot, R.id.jackpot_tv_spin_num));

        // A winning draw.
        click(jackpot, R.id.jackpot_iv_rocker);
        idleUntil(() -> latestDialog() instanceof GameWinDialog);
        assertEquals("+305", text(latestDialog(), R.id.dialog_game_win_tv_coin));
        // A winning draw adds to the cached user balance: 10000 + 305 = 10305.
        assertEquals(10305.0, UserInfoModel.getUserInfo().getData().getCoin(), 0);
    }

    @Test
    public void firstRunGuideEndsWithItsReward() {
        MainActivity main = lobby();
        // The four SUPER guide flags get the same false value the score-match flag ends with, so
        // only the score-match guide runs.
        for (String guide : new String[]{"GUIDE_SUPER_CUP", "GUIDE_SUPER_LOTTO", "GUIDE_SUPER_PICK", "GUIDE_SUPER_5BALL"}) {
            BaseApplication.getSpUtil().putBoolean(guide, false);
        }
        // The lobby guide's last step (MainActivity:1513).
        main.startActivity(new Intent(main, MatchListActivity.class).putExtra(MainActivity.ACTION_GUIDE, true));
        MatchListActivity list = started(MatchListActivity.class);
        // While the guide runs, back is swallowed and the list stays open.
        list.onBackPressed();
        assertFalse(list.isFinishing());
        idleUntil(() -> rowOf(list.findViewById(R.id.match_list_view_pager), "Real Madrid") != null);
        tapGuide(list, rowOf(list.findViewById(R.id.match_list_view_pager), "Real Madrid"));

        MatchBetActivity bet = started(MatchBetActivity.class);
        idleFor(10);
        // The guide shows its own odds for the home win.
        assertTrue(panel(bet).contains("Home win|5.55|"));
        tapGuide(bet, bet.findViewById(R.id.match_bet_guide));
        click(latestDialog(), R.id.dialog_bet_btn_confirm);
        click(latestDialog(), R.id.dialog_bet_result_btn);
        tapGuide(bet, bet.findViewById(R.id.match_bet_guide_record));
        // Tapping the record highlight ends the guide: a draw dialog opens and the list is shown
        // again.
        started(GuideDrawDialog.class);
        started(MatchListActivity.class);
        assertEquals(1, server.seen("Mission/BeginnerGuide").size());
        // The guide's reward: 10000 + 1000 = 11000 coins, after one beginner-guide request.
        assertEquals(11000.0, UserInfoModel.getUserInfo().getData().getCoin(), 0);
        assertFalse(BaseApplication.getSpUtil().getBoolean("GUIDE_SCORE_MATCH", true));
        assertTrue(bet.isFinishing());
    }
}
