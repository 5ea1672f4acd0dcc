/*
 * Robolectric tests of WorldCupActivity on a 400 by 1000 dp screen: betting on a match and being
 * paid when the server pushes results, refusing a bet above the coin balance, and the first-visit
 * guide ending in its reward. open sets the GUIDE_SUPER_CUP preference before jumping and creates
 * a bitmap canvas the size of that screen. frame draws on that canvas every leaf view that is
 * shown and dirty, and it leads the long idleUntil conditions so that drawing happens on every
 * poll. tap sends a down and up pair through the decor view, so whatever lies on top at that
 * point, such as a guide overlay, receives the touch.
 */
package com.rennevan.goalon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The simulate cup (jump 6): bets over the socket, results pushed by the server, history, guide. */
@Config(qualifiers = "w400dp-h1000dp")
public class WorldCupActivityTest extends AppTest {

    /**
     * Created anew in each open, so frame works only after open has run.
     */
    private Canvas mScreen;

    private WorldCupActivity open(boolean guide) {
        signIn();
        BaseApplication.getSpUtil().putBoolean("GUIDE_SUPER_CUP", guide);
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 6, null);
        WorldCupActivity cup = started(WorldCupActivity.class);
        mScreen = new Canvas(Bitmap.createBitmap(400, 1000, Bitmap.Config.ARGB_8888));
        return cup;
    }

    /** The display: draws each shown view that asked to be drawn again, as a frame does. */
    private boolean frame(View view) {
        // Only leaf views are drawn; view groups are walked but never drawn themselves. It always
        // returns true, so it can lead an && in an idleUntil condition and run on every poll.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        } else if (view.isShown() && view.isDirty()) {
            view.draw(mScreen);
        }
        return true;
    }

    /** A finger's tap on the middle of a view, through the window (and so through a guide over it). */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The center in window coordinates is the location plus half the size; for example, a view
        // at (100, 300) sized 80 by 40 is touched at (140, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and one point, with meta state 0; dispatching from the
        // decor view lets the topmost view at that point take the touch.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(500);
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private static String text(Activity in, int id) {
        return text(in.getWindow().getDecorView(), id);
    }

    private static RecyclerView recyclerIn(View view) {
        // Returns the view itself if it is a RecyclerView, null for any other leaf view, and
        // otherwise the first match found depth-first among the children.
        if (view instanceof RecyclerView || !(view instanceof ViewGroup)) {
            return view instanceof RecyclerView ? (RecyclerView) view : null;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recyclerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void betOnBothTeamsOfAMatchThenTheResultPaysTheWinner() {
        server.state.cupBetSeconds = 6;
        WorldCupActivity cup = open(false);
        View match = cup.findViewById(R.id.world_cup_four_layout_main_one);
        idleUntil(() -> "Argentina".equals(text(match, R.id.world_cup_four_layout_away_tv_name)));

        ((ViewGroup) cup.findViewById(R.id.word_cup_layout_chip)).getChildAt(1).performClick();
        // Child 1 of the chip bar is chosen first; betting on both host and away with it places
        // two bets of 500 (the logged betAmount), so the coin drops to 9000 both on screen and on
        // the server.
        match.findViewById(R.id.world_cup_four_layout_host_main).performClick();
        match.findViewById(R.id.world_cup_four_layout_away_main).performClick();
        idleUntil(() -> "9000".equals(text(cup, R.id.match_list_tv_coin)));
        assertEquals(View.VISIBLE, match.findViewById(R.id.world_cup_four_layout_host_iv_chips_two).getVisibility());
        idleUntil(() -> server.state.coin == 9000);
        assertTrue(server.socket().log.contains("101 {\"betAmount\":500,\"issue\":20200312001,\"round\":1,\"teamId\":1,\"betLevel\":2}"));

        // The open button starts a bet history screen whose list holds one row per bet, each
        // showing its team name; row 1 shows -500.
        click(cup, R.id.world_cup_btn_open);
        TransparentWithBallActivity bill = started(TransparentWithBallActivity.class);
        RecyclerView rows = recyclerIn(bill.findViewById(R.id.dialog_base_bg_frame_layout));
        idleUntil(() -> rows.getChildCount() == 2);
        List<String> teams = Arrays.asList(text(rows.getChildAt(0), R.id.tv_msg), text(rows.getChildAt(1), R.id.tv_msg));
        assertTrue(teams.contains("Brazil") && teams.contains("Argentina"));
        assertEquals("-500", text(rows.getChildAt(1), R.id.tv_coin_num));

        TextView bonus = cup.findViewById(R.id.word_cup_tv_bonus);
        // The result arrives only after the round ends, hence the 40000 limit. The expected payout
        // is the sum of bonus over the server's cup records, rounded; for example, a total of
        // 950.0 gives +950 and a coin of 9950.
        idleUntil(() -> frame(cup.getWindow().getDecorView()) && bonus.getVisibility() == View.VISIBLE, 40000);
        double won = 0;
        for (Map<String, Object> bet : server.state.records("cup")) {
            won += (double) bet.get("bonus");
        }
        assertEquals(String.format("+%d", Math.round(won)), bonus.getText().toString());
        assertEquals(String.valueOf(Math.round(9000 + won)), text(cup, R.id.match_list_tv_coin));
    }

    @Test
    public void aBetOverTheCoinsIsRefused() {
        // With 50 coins, the host tap brings up MatchBetResultDialog and the coin stays at 50;
        // after 1500 ms, no socket line starting with 101 has been logged.
        server.state.coin = 50;
        WorldCupActivity cup = open(false);
        View match = cup.findViewById(R.id.world_cup_four_layout_main_one);
        idleUntil(() -> "Brazil".equals(text(match, R.id.world_cup_four_layout_host_tv_name)));
        match.findViewById(R.id.world_cup_four_layout_host_main).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MatchBetResultDialog);
        assertEquals("50", text(cup, R.id.match_list_tv_coin));
        idleFor(1500);
        assertFalse(server.socket().log.stream().anyMatch(line -> line.startsWith("101 ")));

        // The rule button opens a TransparentWithBallActivity titled pop_title_rules.
        click(cup, R.id.world_cup_btn_rule);
        TransparentWithBallActivity rules = started(TransparentWithBallActivity.class);
        assertEquals(cup.getString(R.string.pop_title_rules), text(rules, R.id.dialog_base_bg_tv_title));
    }

    @Test
    public void firstVisitGuideEndsWithItsReward() {
        // The other guide flags are set to false, so only the cup guide, switched on through
        // open(true), runs.
        for (String other : new String[]{"GUIDE_SCORE_MATCH", "GUIDE_SUPER_LOTTO", "GUIDE_SUPER_PICK", "GUIDE_SUPER_5BALL"}) {
            BaseApplication.getSpUtil().putBoolean(other, false);
        }
        WorldCupActivity cup = open(true);
        View waiting = cup.findViewById(R.id.word_cup_guide_layout_main);
        idleFor(500);
        // The guide is tapped through the window in order: the away side of the second match;
        // then, after the waiting layout has shown and hidden again, the same side, the first
        // child of chip 1, and the host side of the big layout. The champion layout then appears.
        tap(cup, cup.findViewById(R.id.world_cup_four_layout_main_two).findViewById(R.id.world_cup_four_layout_away));
        idleUntil(() -> waiting.getVisibility() == View.VISIBLE);
        idleUntil(() -> frame(cup.getWindow().getDecorView()) && waiting.getVisibility() == View.GONE, 25000);
        tap(cup, cup.findViewById(R.id.world_cup_four_layout_main_two).findViewById(R.id.world_cup_four_layout_away));
        tap(cup, ((ViewGroup) ((ViewGroup) cup.findViewById(R.id.word_cup_layout_chip)).getChildAt(1)).getChildAt(0));
        tap(cup, cup.findViewById(R.id.world_cup_big_layout).findViewById(R.id.world_cup_four_layout_host));
        idleUntil(() -> frame(cup.getWindow().getDecorView()) && cup.findViewById(R.id.word_cup_champion_layout).getVisibility() == View.VISIBLE, 25000);
        // No BeginnerGuide request is sent before the final step; clicking the waiting layout
        // opens GuideDrawDialog, clears the flag and sends that request.
        assertTrue(server.seen("Mission/BeginnerGuide").isEmpty());

        waiting.performClick();
        started(GuideDrawDialog.class);
        assertFalse(BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_CUP", true));
        assertFalse(server.seen("Mission/BeginnerGuide").isEmpty());
    }
}
