/*
 * Tests for the ticket draw opened by jump code 8. `open` signs in, jumps and waits until the grid
 * has nine cells. `spin` clicks the cell at index 4, the centre of the nine. The tests choose the
 * tier or the ten-spin price and then check the price shown, the result dialog and the balances.
 * When the server's draw records a hit, they also check the winners ticker. A balance below the
 * price makes the draw be refused with no request sent.
 */
package com.rennevan.goalon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.ui.dialog.GameWinDialog;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.WarmPromptDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The ticket draw (jump 8): spins of one or ten paid in coins, prizes from the server, winners ticker. */
public class TicketDrawActivityTest extends AppTest {

    private TicketDrawActivity open() {
        signIn();
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 8, null);
        TicketDrawActivity draw = started(TicketDrawActivity.class);
        idleUntil(() -> ((GridView) draw.findViewById(R.id.ticket_draw_gv)).getChildCount() == 9);
        return draw;
    }

    private static void spin(TicketDrawActivity draw) {
        ((GridView) draw.findViewById(R.id.ticket_draw_gv)).getChildAt(4).findViewById(R.id.item_tv_ticket_draw).performClick();
    }

    private static String text(TicketDrawActivity draw, int id) {
        return ((TextView) draw.findViewById(id)).getText().toString();
    }

    @Test
    public void oneSpinOfTheSecondTierShowsWhatTheServerDrew() {
        TicketDrawActivity draw = open();
        // On a first visit the draw screen opens its rules screen by itself.
        TransparentWithBallActivity rules = started(TransparentWithBallActivity.class);
        assertEquals(draw.getString(R.string.coins_rules_title), ((TextView) rules.findViewById(R.id.dialog_base_bg_tv_title)).getText().toString());
        click(draw, R.id.ticket_tab_tv_2);
        // After picking the second tab, the second button's tip shows a price of 18000.
        assertEquals("×18000", text(draw, R.id.ticket_btn_tv_tip_2));
        spin(draw);
        // Up to 20 s is allowed for the spin to finish before a dialog appears.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null, 20000);

        assertEquals("POST /trade/|Draw/Go", server.seen("Draw/Go").get(0));
        Map<String, Object> drawn = server.state.records("draw").get(0);
        Dialog shown = latestDialog();
        // The server decides the outcome, so the test checks whichever dialog matches its record:
        // no hit gives `WarmPromptDialog`, a hit gives `GameWinDialog`.
        if ((int) drawn.get("hit") == 0) {
            assertTrue(shown instanceof WarmPromptDialog);
        } else {
            assertTrue(shown instanceof GameWinDialog);
            assertEquals(drawn.get("tips"), ((TextView) shown.findViewById(R.id.dialog_game_win_tv_title)).getText().toString());
            Map<?, ?> hit = (Map<?, ?>) drawn.get("hitInfo");
            TextView ticker = (TextView) ((android.widget.TextSwitcher) draw.findViewById(R.id.stv_ticket_msg)).getCurrentView();
            // The ticker line is built as "username Won itemNum itemName" from the hit record.
            assertEquals(hit.get("username") + " Won " + hit.get("itemNum") + " " + hit.get("itemName"), ticker.getText().toString());
        }
        // The server keeps balances as doubles; formatting them with no decimals matches the whole
        // numbers on screen.
        assertEquals(String.format("%.0f", server.state.coin), text(draw, R.id.ticket_tv_coin));
        assertEquals(String.format("%.0f", server.state.coupon), text(draw, R.id.ticket_tv_ticket));
    }

    @Test
    public void tenSpinsCostTheTenSpinPriceTheButtonShows() {
        server.state.coin = 9500;
        TicketDrawActivity draw = open();
        // Worked numbers: the ten-spin price shown is 9000, and the 9500 coins seeded just cover
        // it.
        assertEquals("×9000", text(draw, R.id.ticket_btn_tv_tip_2));
        click(draw, R.id.ticket_btn_draw_2);
        spin(draw);
        // Ten spins take longer, so the wait is up to 60 s.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GameWinDialog, 60000);
        GameWinDialog won = (GameWinDialog) latestDialog();
        // Both the prize grid and the server's draw records hold ten entries, one for each spin.
        assertEquals(10, ((GridView) won.findViewById(R.id.ticket_draw_gv_prize)).getAdapter().getCount());
        assertEquals(10, server.state.records("draw").size());
    }

    @Test
    public void aSpinOverTheCoinsIsRefused() {
        server.state.coin = 500;
        // Marks the description as already seen, so no rules screen opens on entry and the rules
        // screen checked later comes from the rules button.
        BaseApplication.getSpUtil().putBoolean("OPEN_TICKET_DESCRIPTION_DIALOG", true);
        TicketDrawActivity draw = open();
        spin(draw);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MatchBetResultDialog);
        // 500 coins are below the price, so the draw is refused on the device and no Draw/Go
        // request reaches the server.
        assertTrue(server.seen("Draw/Go").isEmpty());

        click(draw, R.id.ticket_draw_btn_rule);
        TransparentWithBallActivity rules = started(TransparentWithBallActivity.class);
        assertEquals(draw.getString(R.string.coins_rules_title), ((TextView) rules.findViewById(R.id.dialog_base_bg_tv_title)).getText().toString());
    }
}
