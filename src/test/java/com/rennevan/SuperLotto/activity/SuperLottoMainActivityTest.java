package com.rennevan.SuperLotto.activity;

import static com.rennevan.SuperLotto.activity.SuperLottoScreens.line;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.open;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.press;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.shown;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.tapGuide;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.SuperLotto.dialog.SuperLottoPlayDialog;
import com.rennevan.SuperLotto.dialog.SuperLottoPlaySuccessDialog;
import com.rennevan.SuperLotto.fragment.SuperLottoLineFragment;
import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.GuideDrawDialog;
import com.rennevan.goalon.ui.activity.TransactionActivity;
import com.rennevan.goalon.ui.activity.TransparentWithBallActivity;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.Map;

public class SuperLottoMainActivityTest extends AppTest {

    @After
    public void closeGame() {
        SuperLottoScreens.closeGame();
    }

    /**
     * Ball numbers are 1-based and adapter positions 0-based, so number 7 taps position 6. The
     * grid must already be laid out, or findViewHolderForAdapterPosition returns null and the tap
     * throws.
     */
    private static void tapBall(View line, int grid, int number) {
        RecyclerView rv = line.findViewById(grid);
        press(rv.findViewHolderForAdapterPosition(number - 1).itemView.findViewById(R.id.item_lotto_sel_num_tv));
    }

    /** Lucky dip of one line from the popup, then play. */
    private static SuperLottoPlayDialog luckyDipAndPlay(SuperLottoMainActivity activity) {
        press(activity.findViewById(R.id.super_lotto_btn_lucky_dip));
        // The lucky-dip choices are in a popup window, not in the activity's views, so they are
        // reached through the application's latest popup.
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_lucky_dip_rv);
        // The popup's list needs looper time to lay out its rows before position 0 has a view
        // holder.
        idleFor(10);
        press(choices.findViewHolderForAdapterPosition(0).itemView);
        press(line(activity, 0).findViewById(R.id.fragment_lotto_line_btn_play));
        return playDialog();
    }

    /** The play dialog, its button's alpha as Android starts it (Robolectric's legacy Paint starts at 0). */
    private static SuperLottoPlayDialog playDialog() {
        SuperLottoPlayDialog dialog = (SuperLottoPlayDialog) latestDialog();
        dialog.findViewById(R.id.dialog_lotto_play_btn).getBackground().setAlpha(255);
        return dialog;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsDrawByLuckyDipThenByHand() {
        SuperLottoMainActivity activity = open(false);
        // The jackpot and the seven balls of the last result come from the server's starting
        // state. Seven is six red balls and one blue, the same split the line test below enforces.
        assertEquals("1000000", text(activity, R.id.super_lotto_tv_jackpot_num));
        assertEquals(7, ((LinearLayout) activity.findViewById(R.id.super_lotto_layout_win_num)).getChildCount());
        // Waits for the ticker to show a countdown in its 59th minute, which proves both that the
        // close time loaded and that the ticker runs.
        idleUntil(() -> text(activity, R.id.super_lotto_tv_close_time).startsWith("00 : 59 : "));

        SuperLottoPlayDialog dialog = luckyDipAndPlay(activity);
        // One press of add-stake takes the lucky-dip line from stake 1 to 2. A total of 200 shows
        // that one stake unit costs 100 coins.
        press(dialog, R.id.dialog_lotto_play_btn_add_stake);
        assertEquals("200", ((TextView) dialog.findViewById(R.id.dialog_lotto_play_tv_total_coins)).getText().toString());
        press(dialog, R.id.dialog_lotto_play_btn);
        shown(SuperLottoPlaySuccessDialog.class);
        // 9800 is the starting 10000 minus the 200 just paid.
        assertEquals("9800", text(activity, R.id.super_lotto_tv_coin));

        View line = line(activity, 0);
        // Hand-picks reds 1 to 6 and blue 7 on the same line the lucky dip used.
        for (int n = 1; n <= 6; n++) {
            tapBall(line, R.id.fragment_lotto_line_rv_red, n);
        }
        tapBall(line, R.id.fragment_lotto_line_rv_blue, 7);
        press(line.findViewById(R.id.fragment_lotto_line_btn_play));
        press(playDialog(), R.id.dialog_lotto_play_btn);
        // Both orders must be stored before they are read. The records list the newest first, so
        // index 1 is the lucky-dip order (choiceForm 1, multiple 2) and index 0 is the hand-picked
        // one (choiceForm 2).
        idleUntil(() -> server.state.records("lotto").size() == 2);

        List<Map<String, Object>> orders = server.state.records("lotto");
        assertEquals(1, orders.get(1).get("choiceForm"));
        assertEquals(2, orders.get(1).get("multiple"));
        assertEquals(2, orders.get(0).get("choiceForm"));
        // Bet codes hold two-digit zero-padded reds joined by commas, then a bar and the blue.
        assertEquals("01,02,03,04,05,06|07", ((Map<?, ?>) ((List<?>) orders.get(0).get("orders")).get(0)).get("betCode"));
        // On the server, 10000 - 200 - 100 = 9700; the hand-picked line was played at the default
        // stake of 1.
        assertEquals(9700.0, server.state.coin, 0);
    }

    @Test
    public void drawClosingEndsPlay() {
        SuperLottoMainActivity activity = open(false);
        // Moves the draw's close time to five seconds from now. The pull-to-refresh makes the
        // screen fetch the issue a second time, so it picks up the new time.
        server.state.lottoStopTime = System.currentTimeMillis() / 1000 + 5;
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) activity.findViewById(R.id.super_lotto_refresh_layout)).autoRefresh();
        // Waits for the second LottoIssue/Issue request and for the countdown to fall below ten
        // seconds.
        idleUntil(() -> server.seen("LottoIssue/Issue").size() == 2 && text(activity, R.id.super_lotto_tv_close_time).startsWith("00 : 00 : 0"));
        // The refresh draws the last result's seven balls again, in place of the old ones.
        assertEquals(7, ((LinearLayout) activity.findViewById(R.id.super_lotto_layout_win_num)).getChildCount());
        SuperLottoPlayDialog dialog = luckyDipAndPlay(activity);

        // When the countdown runs out, the screen closes the open play dialog itself and shows
        // dashes in place of a time.
        idleUntil(() -> !dialog.isShowing());
        assertEquals("-- : -- : --", text(activity, R.id.super_lotto_tv_close_time));
        // After closing, play is refused: the press opens no new dialog, so the latest dialog is
        // still the closed one.
        press(line(activity, 0).findViewById(R.id.fragment_lotto_line_btn_play));
        assertSame(dialog, latestDialog());
    }

    @Test
    public void lineTakesSixRedAndOneBlueAndRefusesAShortLine() {
        SuperLottoMainActivity activity = open(false);
        View line = line(activity, 0);
        // Seven reds are tapped but the line keeps only the first six; the seventh tap is not
        // taken.
        for (int n = 1; n <= 7; n++) {
            tapBall(line, R.id.fragment_lotto_line_rv_red, n);
        }
        // Blue 16 and then blue 7 leave only 7, so a new blue replaces the one already picked.
        tapBall(line, R.id.fragment_lotto_line_rv_blue, 16);
        tapBall(line, R.id.fragment_lotto_line_rv_blue, 7);
        SuperLottoLineFragment page = activity.getViewPagerAdapter().getFragments().get(0);
        assertEquals("01,02,03,04,05,06", page.getSelectorNumbers()[0]);
        assertEquals("07", page.getSelectorNumbers()[1]);

        // Tapping red 6 a second time deselects it. That leaves five reds, so play is refused with
        // a message that names the line.
        tapBall(line, R.id.fragment_lotto_line_rv_red, 6);
        press(line.findViewById(R.id.fragment_lotto_line_btn_play));
        assertTrue(latestDialog() instanceof MatchBetResultDialog);
        assertTrue(texts(latestDialog()).contains("Line 1: please choose 6 red numbers."));
    }

    @Test
    public void stakeIsCappedAndTooFewCoinsAreRefused() {
        // 150 coins do pay for a stake of 1, but not for the stake typed below.
        server.state.coin = 150;
        SuperLottoMainActivity activity = open(false);
        SuperLottoPlayDialog dialog = luckyDipAndPlay(activity);
        ((EditText) dialog.findViewById(R.id.dialog_lotto_play_edt_stake)).setText("500");
        assertEquals("10000", ((TextView) dialog.findViewById(R.id.dialog_lotto_play_tv_total_coins)).getText().toString());
        press(dialog, R.id.dialog_lotto_play_btn);
        assertTrue(texts(latestDialog()).contains("Not enough coins."));
        // The app refuses the order itself: no PlaceOrder request reached the server.
        assertTrue(server.seen("Lotto/PlaceOrder").isEmpty());
    }

    @Test
    public void refusedOrderShowsTheServersMessage() {
        // The app shows the server's message only on a validated network; Robolectric's is not.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Gives the active network the VALIDATED capability before the game opens.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
        SuperLottoMainActivity activity = open(false);
        // The server's coins are cut to 50 only after the game has loaded, so the app still
        // believes there are enough and sends the order. The server then refuses it, and its
        // message is what appears.
        server.state.coin = 50;
        press(luckyDipAndPlay(activity), R.id.dialog_lotto_play_btn);
        idleUntil(() -> texts(latestDialog()).contains("Not enough coins") && latestDialog() instanceof MatchBetResultDialog);
        // A refused order leaves no record on the server.
        assertTrue(server.state.records("lotto").isEmpty());
    }

    @Test
    public void howToPlayAndPrizeTable() {
        SuperLottoMainActivity activity = open(false);
        press(activity.findViewById(R.id.super_lotto_layout_help));
        TransparentWithBallActivity rules = started(TransparentWithBallActivity.class);
        assertEquals("Pick your numbers", text(rules, R.id.fragment_play_title_1));
        assertNotNull(rules.findViewById(R.id.super_lotto_play_now).getBackground());
        press(rules.findViewById(R.id.super_lotto_play_now));
        // "Play now" closes the rules screen and returns to the game.
        assertTrue(rules.isFinishing());

        press(activity.findViewById(R.id.super_lotto_layout_jackpot));
        SuperLottoAwardListActivity prizes = started(SuperLottoAwardListActivity.class);
        RecyclerView rows = prizes.findViewById(R.id.super_lotto_rv_award_list);
        // The prize rows come in after loading, so the test waits for an adapter and a first row.
        idleUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals(6, rows.getAdapter().getItemCount());
        // The first prize row shows the jackpot with grouping commas, while the main screen shows
        // the raw 1000000.
        assertTrue(texts(rows.getChildAt(0)).contains("1,000,000"));
    }

    @Test
    public void myTicketsListTheOrderJustPlaced() {
        SuperLottoMainActivity activity = open(false);
        press(luckyDipAndPlay(activity), R.id.dialog_lotto_play_btn);
        press(shown(SuperLottoPlaySuccessDialog.class), R.id.dialog_lotto_play_success_btn_view_detail);
        TransactionActivity tickets = started(TransactionActivity.class);
        String code = (String) ((Map<?, ?>) ((List<?>) server.state.records("lotto").get(0).get("orders")).get(0)).get("betCode");
        // The ticket list shows the bet code with its commas and bar turned into spaces. Because
        // texts ends each text with a space, the code is searched with a trailing space.
        idleUntil(() -> texts(tickets.findViewById(android.R.id.content)).contains(code.replace(',', ' ').replace('|', ' ') + " "));
        // The ticket list was loaded from the server's Lotto/Projects endpoint.
        assertTrue(server.seen("Lotto/Projects").size() > 0);
    }

    @Test
    public void firstRunGuideEndsWithItsReward() {
        // Switches the other games' guides off so that only this game's guide runs.
        for (String other : new String[]{"GUIDE_SUPER_CUP", "GUIDE_SCORE_MATCH", "GUIDE_SUPER_PICK", "GUIDE_SUPER_5BALL"}) {
            BaseApplication.getSpUtil().putBoolean(other, false);
        }
        // open(true) sets the GUIDE_SUPER_LOTTO flag, so the guide starts over the game.
        SuperLottoMainActivity activity = open(true);
        // Two taps on the guide layer take it through its steps to the play dialog.
        tapGuide(activity);
        tapGuide(activity);
        press(shown(SuperLottoPlayDialog.class), R.id.dialog_lotto_play_btn);
        press(shown(SuperLottoPlaySuccessDialog.class), R.id.guide_btn);
        started(GuideDrawDialog.class);
        // Once the guide ends with its reward, its flag is cleared so it does not run again.
        assertFalse(BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_LOTTO", true));
        // The reward is checked on the app's own user model, not on the server's state.
        assertEquals(11000, UserInfoModel.getUserInfo().getData().getCoin(), 0);
    }
}
