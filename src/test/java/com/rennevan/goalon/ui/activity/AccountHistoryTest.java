/*
 * Seeds three account records of types 2, 1 and 3, opens the history through ActivityJumpUtils and
 * reads the single row each tab shows. The tabs are fragments tagged left, middle and right. row
 * waits until the tagged fragment is shown and its list holds one bound row, then joins that row's
 * amount and comment.
 */
package com.rennevan.goalon.ui.activity;

import static com.rennevan.goalon.server.StandInServer.obj;
import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Account history (jump 36): coin, diamond and ticket records. */
public class AccountHistoryTest extends AppTest {

    @Test
    public void eachTabListsItsOwnRecords() {
        // The expected texts show the sign coming from tradeType: -1 gives -300 and 1 gives +50.
        server.state.records("accountRecords").add(obj("type", 2, "tradeType", -1, "deal", 300, "dealComment", "Match bet", "createdAt", 1700000000));
        server.state.records("accountRecords").add(obj("type", 1, "tradeType", 1, "deal", 50, "dealComment", "Recharge", "createdAt", 1700000100));
        server.state.records("accountRecords").add(obj("type", 3, "tradeType", 1, "deal", 2, "dealComment", "Ticket draw", "createdAt", 1700000200));
        signIn();
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 36, null);
        TransparentWithBallActivity activity = started(TransparentWithBallActivity.class);
        // The middle tab must be labelled with the diamond string.
        assertEquals(activity.getString(R.string.diamond), ((RadioButton) activity.findViewById(R.id.rb_middle)).getText().toString());

        // Left shows the type-2 record, middle the type-1 one and right the type-3 one, one row
        // each.
        assertEquals("-300 Match bet", row(activity, "left"));
        activity.findViewById(R.id.rb_middle).performClick();
        assertEquals("+50 Recharge", row(activity, "middle"));
        activity.findViewById(R.id.rb_right).performClick();
        assertEquals("+2 Ticket draw", row(activity, "right"));
    }

    /** Amount and comment of the only row of the tab's list. */
    private static String row(TransparentWithBallActivity activity, String tag) {
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // A missing or hidden fragment yields no list, so the wait goes on until the tab
            // switch has shown it.
            list[0] = tab == null || tab.isHidden() ? null : UserInfoActivityTest.list(tab.getView());
            // A bound view holder at position 0 is also required, so reading its itemView below
            // cannot hit null.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1
                    && list[0].findViewHolderForAdapterPosition(0) != null;
        });
        android.view.View row = list[0].findViewHolderForAdapterPosition(0).itemView;
        return ((TextView) row.findViewById(R.id.tv_coin_num)).getText() + " " + ((TextView) row.findViewById(R.id.tv_msg)).getText();
    }
}
