/*
 * Tests for the rank screen. `open` signs in, uses jump code 44 and takes the started
 * `RankActivity`. The helpers `list`, `shown` and `text` reach one list's own row in two steps:
 * the activity's fragment at index `board`, then that fragment's child fragment found by tag. The
 * tests seed settled bets in the server state and wait until the rows fill in. They then check the
 * rank, winnings and win-rate text and the rules jump. They also check that the current board asks
 * for its data again once the server's settle time has passed.
 */
package com.rennevan.goalon.ui.activity;

import static com.rennevan.goalon.server.StandInServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.fragment.RankChildFragment;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RankActivityTest extends AppTest {

    private RankActivity open() {
        signIn();
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 44, null);
        return started(RankActivity.class);
    }

    /** The own row of one list ("RANK_FRAGMENT_TAG_TOTAL_WIN" / "..._WIN_RATE") of a board (0 current, 1 previous). */
    private static View list(RankActivity rank, int board, String list) {
        // The index assumes the activity's fragments are held current board first and previous
        // board second. An index past the end throws, which is why `shown` checks the size first.
        Fragment child = rank.getSupportFragmentManager().getFragments().get(board);
        Fragment fragment = child.getChildFragmentManager().findFragmentByTag(list);
        // A list's fragment is absent until its tab has been opened, for example the win-rate list
        // before its tab is clicked, so callers can get null here.
        return fragment == null ? null : fragment.getView();
    }

    /** Whether that list's own row shows its answer yet (the layout leaves the text empty). */
    private static boolean shown(RankActivity rank, int board, String list, int id) {
        // While the boards are still being added, the size check keeps the poll from throwing and
        // counts as "not shown yet".
        View view = rank.getSupportFragmentManager().getFragments().size() > board ? list(rank, board, list) : null;
        return view != null && text(view, id).length() > 0;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void boardsWithOwnRowAndRules() {
        // Ten bets settled this week, four of them won.
        for (int id = 1; id <= 10; id++) {
            // Worked numbers: ten bets of 100 each, and bets 1 to 4 carry a bonus of 250. The
            // expected "Winnings: 1000" matches 4 × 250, and "Win rate: 40%" matches 4 of 10.
            // Submitted times are now, in seconds, so every bet falls on the current board.
            server.state.records("matchBets").add(obj("id", id, "matchId", 5001, "status", 2, "fillAmount", 100.0,
                    "bonus", id <= 4 ? 250.0 : 0.0, "submittedTime", System.currentTimeMillis() / 1000));
        }
        RankActivity rank = open();
        // Each board loads on its own, so the test waits for both own rows before reading either
        // one.
        idleUntil(() -> shown(rank, 0, "RANK_FRAGMENT_TAG_TOTAL_WIN", R.id.fragment_rank_total_tv_rank)
                && shown(rank, 1, "RANK_FRAGMENT_TAG_TOTAL_WIN", R.id.fragment_rank_total_tv_rank));
        View totalWin = list(rank, 0, "RANK_FRAGMENT_TAG_TOTAL_WIN");
        assertEquals("6", text(totalWin, R.id.fragment_rank_total_tv_rank));
        assertEquals("Winnings: 1000", text(totalWin, R.id.fragment_rank_total_tv_win));
        assertTrue(text(rank.getSupportFragmentManager().getFragments().get(0).getView(), R.id.rank_tv_ends_time)
                .startsWith("Ends in"));
        // None of the seeded bets belongs to the previous board, so its own row shows the "- -"
        // placeholder rather than a rank.
        assertEquals("- -", text(list(rank, 1, "RANK_FRAGMENT_TAG_TOTAL_WIN"), R.id.fragment_rank_total_tv_rank));

        // Clicking the win-rate tab is what adds the WIN_RATE child fragment; before this, `list`
        // returns null for that tag.
        rank.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mission_tab_win_rate).performClick();
        idleUntil(() -> shown(rank, 0, "RANK_FRAGMENT_TAG_WIN_RATE", R.id.fragment_rank_total_tv_win));
        assertEquals("Win rate: 40%", text(list(rank, 0, "RANK_FRAGMENT_TAG_WIN_RATE"), R.id.fragment_rank_total_tv_win));

        rank.findViewById(R.id.rank_btn_rule).performClick();
        TransparentWithBallActivity rules = started(TransparentWithBallActivity.class);
        // The rules screen is told which page to show by the `fragment_type` value in the jump
        // data.
        assertEquals(13, ActivityJumpUtils.getData(rules.getIntent()).getInt("fragment_type"));
    }

    @Test
    public void currentBoardReloadsWhenItSettles() {
        // The settle time is in epoch seconds, three seconds from now.
        server.state.rankSettledAt = System.currentTimeMillis() / 1000 + 3;
        open();
        // Opening the screen makes two Rank requests, one for each board.
        idleUntil(() -> server.seen("Rank").size() == 2);
        long loaded = System.currentTimeMillis();
        // A third Rank request must come after the settle time; the 6000 ms limit leaves room for
        // the three-second wait.
        idleUntil(() -> server.seen("Rank").size() == 3, 6000);
        // More than 1.5 s between the load and the reload shows the reload waited for the settle
        // time rather than firing at once.
        assertTrue(System.currentTimeMillis() - loaded > 1500);
    }
}
