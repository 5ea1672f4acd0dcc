/*
 * Tests for the transactions screen, opened by jump code 11 or by `jumpOther` with code 63 and
 * JSON data. Each game tab is a fragment found by tag. Inside a tab, child fragments hold the
 * pages, told apart by `ACTION_TAG`. `page` finds a page's list, `rows` waits until it holds a
 * given number of items, and `text` reads one row. One test seeds bets and follows the football
 * tab through paging, the settled and unsettled pages and a pull to refresh. The other checks that
 * a jump opens the five-ball tab on the page its data names.
 */
package com.rennevan.goalon.ui.activity;

import static com.rennevan.goalon.server.StandInServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.fragment.TransactionChildFragment;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My transactions (jumps 11, 51, 57, 63): a tab per game, pages all / unsettled / settled (/ multi-draw). */
public class TransactionActivityTest extends AppTest {

    private static Fragment tab(TransactionActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The list of one page (ACTION_TAG) of a game's tab. */
    private static RecyclerView page(TransactionActivity activity, String tag, int type) {
        for (Fragment child : tab(activity, tag).getChildFragmentManager().getFragments()) {
            // Seeded 25-bet numbers: page type 0 ends with 26 rows, type 1 with 15 and type 2 with
            // 10. These match all bets plus a footer, the 15 with status 0 and the 10 with status
            // 2.
            if (child.getArguments().getInt(TransactionChildFragment.ACTION_TAG) == type) {
                return UserInfoActivityTest.list(child.getView());
            }
        }
        return null;
    }

    private static RecyclerView rows(TransactionActivity activity, String tag, int type, int count) {
        // The page is looked up again on every poll, because it and its adapter appear only after
        // the tab has loaded.
        idleUntil(() -> page(activity, tag, type) != null && page(activity, tag, type).getAdapter() != null
                && page(activity, tag, type).getAdapter().getItemCount() == count);
        return page(activity, tag, type);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Scrolling and idling binds the row; otherwise `findViewHolderForAdapterPosition` can
        // return null. An `id` of 0 means the row itself is the `TextView`, as the footer is.
        list.scrollToPosition(position);
        idleFor(100);
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString();
    }

    @Test
    public void scoreBetsPageToNoMoreAfterTheLottoTabOpensFirst() {
        // 25 bets: ids 1–10 have status 2 and a bonus of 250, ids 11–25 have status 0 and no
        // bonus.
        for (int id = 1; id <= 25; id++) {
            server.state.records("matchBets").add(obj("id", id, "matchId", 9001, "status", id <= 10 ? 2 : 0,
                    "playType", 100, "playName", "1X2", "selection", 1, "selectionName", "Home", "fillPrice", 2.5,
                    "fillAmount", 100, "bonus", id <= 10 ? 250 : 0, "submittedTime", 1700000000 + id,
                    "homeTeamName", "Ajax", "guestTeamName", "PSV"));
        }
        signIn();
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 11, null);
        TransactionActivity activity = started(TransactionActivity.class);
        idleUntil(() -> server.seen("Lotto/Projects").size() > 0);
        // Jump 11 opens the lotto tab first and leaves it visible.
        assertFalse(tab(activity, TransactionActivity.TRANSACTION_FRAGMENT_TAG_LOTTO).isHidden());

        click(activity, R.id.transaction_tab_score);
        idleFor(10);
        // 21 rows is the first 20 bets plus the footer; after the next page loads, 25 bets and the
        // footer make 26.
        RecyclerView all = rows(activity, TransactionActivity.TRANSACTION_FRAGMENT_TAG_SCORE, 0, 21);
        assertEquals("Ajax vs PSV", text(all, 0, R.id.item_bet_record_tv_match));
        // The footer coming into view asks for the next page.
        all.scrollToPosition(20);
        rows(activity, TransactionActivity.TRANSACTION_FRAGMENT_TAG_SCORE, 0, 26);
        idleUntil(() -> "No more".equals(text(all, 25, 0)));
        rows(activity, TransactionActivity.TRANSACTION_FRAGMENT_TAG_SCORE, 1, 15);
        rows(activity, TransactionActivity.TRANSACTION_FRAGMENT_TAG_SCORE, 2, 10);

        // A pull to refresh reloads the list and stays on the football tab.
        ((SmartRefreshLayout) all.getParent().getParent()).autoRefresh();
        // After the refresh the list holds only the first page again, 21 rows.
        rows(activity, TransactionActivity.TRANSACTION_FRAGMENT_TAG_SCORE, 0, 21);
        idleFor(100);
        assertFalse(tab(activity, TransactionActivity.TRANSACTION_FRAGMENT_TAG_SCORE).isHidden());
    }

    @Test
    public void fiveBallJumpOpensItsTabOnTheChosenPage() {
        signIn();
        // The JSON `type` of 3 is expected to select item 3 of the five-ball tab's `ViewPager`.
        ActivityJumpUtils.jumpOther(RuntimeEnvironment.getApplication(), 63, "{\"type\":3}");
        TransactionActivity activity = started(TransactionActivity.class);
        idleUntil(() -> server.seen("Ball5/MultiRecord").size() > 0);
        Fragment ball5 = tab(activity, TransactionActivity.TRANSACTION_FRAGMENT_TAG_Ball_5);
        assertFalse(ball5.isHidden());
        assertEquals(3, ((ViewPager) ball5.getView().findViewById(R.id.fragment_transaction_view_pager)).getCurrentItem());
    }
}
