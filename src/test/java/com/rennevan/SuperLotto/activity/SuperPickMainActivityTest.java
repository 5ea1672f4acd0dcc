/*
 * Robolectric tests of the SuperPick three-digit game: its straight and box tabs, the chooser
 * screen, the play dialog, the rules and prize screens, the ticket list and the first-run guide.
 * page moves the current tab's pager to a page and returns that page's fragment. play presses the
 * tab's play button and returns the dialog. choose drives the chooser screen from page 0's button.
 * Orders are checked through betCode on the server's "pickOrders" records. closeGame runs after
 * each test, and one test also calls it midway to reopen the game.
 */
package com.rennevan.SuperLotto.activity;

import static com.rennevan.SuperLotto.activity.SuperLottoScreens.openPick;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.press;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.shown;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.tapGuide;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennevan.SuperLotto.adapter.SuperPickPagerAdapter;
import com.rennevan.SuperLotto.dialog.SuperLottoPlaySuccessDialog;
import com.rennevan.SuperLotto.dialog.SuperPickPlayDialog;
import com.rennevan.SuperLotto.fragment.SuperPickPagerFragment;
import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.GuideDrawDialog;
import com.rennevan.goalon.ui.activity.TransactionActivity;
import com.rennevan.goalon.ui.activity.TransparentWithBallActivity;

import org.junit.After;
import org.junit.Test;

import java.util.List;
import java.util.Map;

public class SuperPickMainActivityTest extends AppTest {

    @After
    public void closeGame() {
        SuperLottoScreens.closeGame();
    }

    /** The page of the current tab's pager. */
    private static SuperPickPagerFragment page(SuperPickMainActivity activity, int index) {
        // mCurrentFragment is the tab on show. Its pager gets an adapter only after data loads, so
        // the helper waits before moving pages.
        ViewPager pager = (ViewPager) activity.mCurrentFragment.getViewPager();
        idleUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        // The page's view exists only after the looper runs the pager's move.
        idleFor(10);
        return ((SuperPickPagerAdapter) pager.getAdapter()).getFragments().get(index);
    }

    /** Play on the current tab, then the dialog's button with its alpha as Android starts it. */
    private static SuperPickPlayDialog play(SuperPickMainActivity activity) {
        press(activity.mCurrentFragment.getView().findViewById(R.id.fragment_pick_child_btn_play));
        SuperPickPlayDialog dialog = shown(SuperPickPlayDialog.class);
        dialog.findViewById(R.id.dialog_pick_play_btn).getBackground().setAlpha(255);
        return dialog;
    }

    /** The bet code of an order's line, as the server keeps it. */
    private String betCode(int order, int line) {
        // pickOrders keeps orders in the sequence they were placed, so order 0 is the first one
        // placed.
        List<?> lines = (List<?>) server.state.records("pickOrders").get(order).get("orders");
        return (String) ((Map<?, ?>) lines.get(line)).get("betCode");
    }

    /** The chooser opened from the first page's button: the digits tapped on each grid in turn, then confirm. */
    private static SuperPickChooseNumbersActivity choose(SuperPickMainActivity activity, int[]... grids) {
        press(page(activity, 0).getView().findViewById(R.id.fragment_pick_pager_btn_choose_nums));
        SuperPickChooseNumbersActivity chooser = started(SuperPickChooseNumbersActivity.class);
        // One grid per digit place. A straight line uses all three grids, while the box tests pass
        // only one.
        int[] ids = {R.id.fragment_pick_choose_rv_1, R.id.fragment_pick_choose_rv_2, R.id.fragment_pick_choose_rv_3};
        for (int g = 0; g < grids.length; g++) {
            RecyclerView digits = chooser.findViewById(ids[g]);
            // Each grid holds the ten digits 0 to 9, so a digit is also its adapter position.
            idleUntil(() -> digits.getChildCount() == 10);
            for (int digit : grids[g]) {
                press(digits.findViewHolderForAdapterPosition(digit).itemView.findViewById(R.id.item_lotto_sel_num_tv));
            }
        }
        press(chooser.findViewById(R.id.super_pick_choose_nums_btn_confirm));
        return chooser;
    }

    @Test
    public void playsStraightByLuckyDipAndBoxByTheChooser() {
        SuperPickMainActivity activity = openPick(false);
        // The last result shows three balls, one per digit.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.super_lotto_layout_win_num)).getChildCount());
        // Page 1 of the tab holds five lines.
        assertEquals(5, page(activity, 1).getRv().getAdapter().getItemCount());

        // Straight, one line by lucky dip, stake 5 from the quick buttons.
        press(page(activity, 0).getView().findViewById(R.id.fragment_pick_pager_btn_lucky_dip));
        SuperPickPlayDialog dialog = play(activity);
        // Child 1 of the quick-stake row sets stake 5. A total of 250 means one stake unit costs
        // 50 coins.
        press(((ViewGroup) dialog.findViewById(R.id.dialog_pick_play_layout_choose_stake)).getChildAt(1));
        assertEquals("250", texts(dialog.findViewById(R.id.dialog_pick_play_tv_total)).trim());
        press(dialog, R.id.dialog_pick_play_btn);
        press(shown(SuperLottoPlaySuccessDialog.class), R.id.dialog_layout_main);
        // 9750 is the starting 10000 minus the 250 paid.
        assertEquals("9750", texts(activity.findViewById(R.id.super_lotto_tv_coin)).trim());
        // A straight bet code is three single digits, then a bar and type 1.
        assertTrue(betCode(0, 0).matches("\\d,\\d,\\d\\|1"));
        assertEquals(5, server.state.records("pickOrders").get(0).get("multiple"));

        // Box 6-way, its line filled in the chooser: 7, 2, 4 (a 4th digit is not taken).
        press(activity.findViewById(R.id.pick_main_tab_layout_box));
        press(activity.findViewById(R.id.pick_main_layout_tab_box_child_6way));
        // Box 6-way keeps three different digits, so the tapped 9 is dropped. The line then shows
        // the kept digits sorted: 7, 2, 4 become 2 4 7.
        SuperPickChooseNumbersActivity chooser = choose(activity, new int[]{7, 2, 4, 9});
        assertTrue(chooser.isFinishing());
        assertEquals("2 4 7 ", texts(page(activity, 0).getRv().getChildAt(0)));
        press(play(activity), R.id.dialog_pick_play_btn);
        idleUntil(() -> server.state.records("pickOrders").size() == 2);
        // Box 6-way is sent as type 3 at the default stake: 9750 - 50 = 9700.
        assertEquals("2,4,7|3", betCode(1, 0));
        assertEquals(9700.0, server.state.coin, 0);

        // The box 6-way tab is the one the game opens with next time.
        SuperLottoScreens.closeGame();
        assertEquals(SuperPickMainActivity.FRAGMENT_TAG_BOX_6WAY, openPick(false).mCurrentFragment.getTag());
    }

    @Test
    public void straightTakesADigitPerPlaceBox3WayTwoAndAShortLineIsNotSold() {
        SuperPickMainActivity activity = openPick(false);
        // In the first grid, 3 then 5 leaves only 5, one digit per place. The three grids give 5,
        // 5, 0.
        choose(activity, new int[]{3, 5}, new int[]{5}, new int[]{0});
        assertEquals("5 5 0 ", texts(page(activity, 0).getRv().getChildAt(0)));
        press(play(activity), R.id.dialog_pick_play_btn);
        press(shown(SuperLottoPlaySuccessDialog.class), R.id.dialog_layout_main);

        press(activity.findViewById(R.id.pick_main_tab_layout_box));
        // The box tab as first opened keeps two digits: of 1, 2, 3 only 1 and 2 are taken.
        choose(activity, new int[]{1, 2, 3});
        assertEquals("1 2 ", texts(page(activity, 0).getRv().getChildAt(0)));
        press(play(activity), R.id.dialog_pick_play_btn);
        idleUntil(() -> server.state.records("pickOrders").size() == 2);
        // The straight line is type 1 and the two-digit box line is type 2.
        assertEquals("5,5,0|1", betCode(0, 0));
        assertEquals("1,2|2", betCode(1, 0));
        press(shown(SuperLottoPlaySuccessDialog.class), R.id.dialog_layout_main);

        // Five empty lines: the first is marked and nothing is sold.
        SuperPickPagerFragment five = page(activity, 1);
        press(activity.mCurrentFragment.getView().findViewById(R.id.fragment_pick_child_btn_play));
        // A play with only empty lines marks the first line's background.
        assertNotNull(five.getRv().getChildAt(0).findViewById(R.id.item_pick_lines_layout_main).getBackground());
        // No new play dialog opens. The latest dialog is still the success dialog that was just
        // closed.
        assertFalse(latestDialog().isShowing());
        // Only the two earlier orders reached the server.
        assertEquals(2, server.seen("Pick/PlaceOrder").size());
    }

    @Test
    public void howToPlayAndPrizeTable() {
        SuperPickMainActivity activity = openPick(false);
        press(activity.findViewById(R.id.super_lotto_layout_help));
        TransparentWithBallActivity rules = started(TransparentWithBallActivity.class);
        assertTrue(texts(rules.findViewById(R.id.super_pick_tv_content_4)).startsWith("Choose 3 different digits."));
        press(rules.findViewById(R.id.super_pick_play_now));
        assertTrue(rules.isFinishing());

        press(activity.findViewById(R.id.super_lotto_jackpot_btn));
        SuperPickAwardListActivity prizes = started(SuperPickAwardListActivity.class);
        // The prize table fills after loading, so the test waits on one of its values before
        // reading the others.
        idleUntil(() -> texts(prizes.findViewById(R.id.pick_tv_award_list_box_prize_2)).equals("80 "));
        assertEquals("500 ", texts(prizes.findViewById(R.id.pick_tv_award_list_straight_prize)));
        assertEquals("160 ", texts(prizes.findViewById(R.id.pick_tv_award_list_box_prize_1)));
        press(prizes.findViewById(R.id.super_pick_award_list_btn));
        // The prize screen's button closes it.
        assertTrue(prizes.isFinishing());
    }

    @Test
    public void myTicketsListTheOrderJustPlaced() {
        SuperPickMainActivity activity = openPick(false);
        press(page(activity, 0).getView().findViewById(R.id.fragment_pick_pager_btn_lucky_dip));
        press(play(activity), R.id.dialog_pick_play_btn);
        press(shown(SuperLottoPlaySuccessDialog.class), R.id.dialog_lotto_play_success_btn_view_detail);
        TransactionActivity tickets = started(TransactionActivity.class);
        // The ticket row shows the digits from before the bar, with spaces in place of commas.
        String digits = betCode(0, 0).split("\\|")[0].replace(',', ' ');
        idleUntil(() -> texts(tickets.findViewById(android.R.id.content)).contains("Unsettled " + digits + " "));
        // The ticket list's labels name the bet type Straight, which is the type a lucky dip on
        // the first tab plays.
        assertTrue(texts(tickets.findViewById(android.R.id.content)).contains("Type Straight Draw time"));
    }

    @Test
    public void firstRunGuideOnTheBoxTabEndsWithItsReward() {
        // Switches the other games' guides off so that only this game's guide runs.
        for (String other : new String[]{"GUIDE_SUPER_CUP", "GUIDE_SCORE_MATCH", "GUIDE_SUPER_LOTTO", "GUIDE_SUPER_5BALL"}) {
            BaseApplication.getSpUtil().putBoolean(other, false);
        }
        // Stores box 3-way as the last tab used, so the guide runs on that tab.
        BaseApplication.getSpUtil().putString("SUPER_PICK_LAST_SEL_TAB", SuperPickMainActivity.FRAGMENT_TAG_BOX_3WAY);
        SuperPickMainActivity activity = openPick(true);
        tapGuide(activity);
        tapGuide(activity);
        // After two guide taps, the guide has opened the play dialog.
        press(shown(SuperPickPlayDialog.class), R.id.dialog_pick_play_btn);
        press(shown(SuperLottoPlaySuccessDialog.class), R.id.guide_btn);
        started(GuideDrawDialog.class);
        // Once the guide ends with its reward, its flag is cleared so it does not run again.
        assertFalse(BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_PICK", true));
        // The reward is checked on the app's own user model, not on the server's state.
        assertEquals(11000, UserInfoModel.getUserInfo().getData().getCoin(), 0);
    }
}
