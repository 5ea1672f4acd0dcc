/*
 * Robolectric tests of the five-ball results list and its number-check dialogs. The game is
 * opened, the results screen reached, and lines are typed into the check dialog's rows. The result
 * dialog's ball backgrounds are read to count hits. Toasts and the server's request log show which
 * inputs are refused before any check request is sent.
 */
package com.rennevan.SuperLotto.activity;

import static com.rennevan.SuperLotto.activity.SuperLottoScreens.openBall5;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.press;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.shown;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.SuperLotto.dialog.Super5BallCheckDialog;
import com.rennevan.SuperLotto.dialog.Super5BallCheckResultDialog;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class Super5BallResultActivityTest extends AppTest {

    @After
    public void closeGame() {
        SuperLottoScreens.closeGame();
    }

    /** The check dialog from the results screen, its latest draw filled in. */
    private static Super5BallCheckDialog check(Super5BallResultActivity results) {
        press(results.findViewById(R.id.ball_5_result_btn));
        Super5BallCheckDialog check = shown(Super5BallCheckDialog.class);
        // The draw field is filled after the dialog shows, so the dialog is returned only once it
        // holds text.
        idleUntil(() -> ((TextView) check.findViewById(R.id.dialog_check_et_draw)).length() > 0);
        return check;
    }

    private static void enter(Super5BallCheckDialog check, int line, String... numbers) {
        // The line row's children each hold an EditText, filled from the first box on; fewer
        // numbers leave the later boxes untouched.
        ViewGroup row = (ViewGroup) ((RecyclerView) check.findViewById(R.id.dialog_check_rv)).getChildAt(line);
        for (int i = 0; i < numbers.length; i++) {
            ((EditText) row.getChildAt(i).findViewById(R.id.item_et_lotto_check)).setText(numbers[i]);
        }
    }

    /** How many of a checked line's balls are marked as hits. */
    private static int hits(Super5BallCheckResultDialog result) {
        // The first result line's first child holds its balls, and a ball is a hit when its
        // background came from img_my_list_number_bg.
        ViewGroup balls = (ViewGroup) ((ViewGroup) ((RecyclerView) result.findViewById(R.id.dialog_check_result_rv)).getChildAt(0)).getChildAt(0);
        int hits = 0;
        for (int i = 0; i < balls.getChildCount(); i++) {
            hits += shadowOf(balls.getChildAt(i).getBackground()).getCreatedFromResId() == R.mipmap.img_my_list_number_bg ? 1 : 0;
        }
        return hits;
    }

    @Test
    public void pastResultsThenCheckNumbers() {
        Super5BallActivity game = openBall5(false);
        String drawn = SuperLottoIndexModel.getSuper5BallIndexModel().getPrevOpenCode();
        // ball[i] is the i-th number drawn, in draw order.
        String[] ball = drawn.split(",");
        press(game.findViewById(R.id.ball_5_layout_main_win_number));
        Super5BallResultActivity results = started(Super5BallResultActivity.class);
        RecyclerView draws = results.findViewById(R.id.ball_5_rv_result);
        idleUntil(() -> draws.getChildCount() > 0);
        // The first row ends with its issue and the drawn numbers separated by spaces.
        assertTrue(texts(draws.getChildAt(0)).endsWith("Draw: 5000 " + drawn.replace(',', ' ') + " "));

        // Lucky 5 wins with the five drawn in any order.
        Super5BallCheckDialog check = check(results);
        assertEquals("5000", ((TextView) check.findViewById(R.id.dialog_check_et_draw)).getText().toString());
        // The numbers go in as drawn positions 4, 2, 0, 3, 1, all five but reordered.
        enter(check, 0, ball[4], ball[2], ball[0], ball[3], ball[1]);
        press(check, R.id.dialog_check_btn);
        Super5BallCheckResultDialog won = shown(Super5BallCheckResultDialog.class);
        idleFor(10);
        assertTrue(texts(won).startsWith("Check Result Congratulations, these numbers won!"));
        assertTrue(texts(won).contains("Prize:  30,000"));
        assertEquals(5, hits(won));

        // Straight 2 needs the first two in their order.
        press(won, R.id.dialog_check_result_tv_change);
        Super5BallCheckDialog again = shown(Super5BallCheckDialog.class);
        idleUntil(() -> ((TextView) again.findViewById(R.id.dialog_check_et_draw)).length() > 0);
        press(again, R.id.dialog_check_ll_type);
        // The type chooser is an AlertDialog; item 1 is the Straight 2 choice.
        shadowOf((AlertDialog) latestDialog()).clickOnItem(1);
        idleFor(10);
        // The first two drawn numbers in swapped order miss Straight 2, so no ball is marked.
        enter(again, 0, ball[1], ball[0]);
        press(again, R.id.dialog_check_btn);
        Super5BallCheckResultDialog lost = shown(Super5BallCheckResultDialog.class);
        idleFor(10);
        assertTrue(texts(lost).startsWith("Check Result Sorry, these numbers did not win."));
        assertEquals(0, hits(lost));

        // The check opened by "change numbers" gets its add-line row back once a line goes.
        press(lost, R.id.dialog_check_result_tv_change);
        Super5BallCheckDialog third = shown(Super5BallCheckDialog.class);
        View addLine = third.findViewById(R.id.dialog_tv_add_lines);
        // Nine presses hide the add-line row, so the dialog stops offering more lines.
        for (int lines = 1; lines < 10; lines++) {
            press(addLine);
        }
        assertEquals(View.GONE, addLine.getVisibility());
        RecyclerView lines = third.findViewById(R.id.dialog_check_rv);
        idleUntil(() -> lines.getChildCount() > 1);
        ViewGroup line = (ViewGroup) lines.getChildAt(1);
        // The last child of a line row removes that line, after which the add-line row shows
        // again.
        press(line.getChildAt(line.getChildCount() - 1));
        assertEquals(View.VISIBLE, addLine.getVisibility());
    }

    @Test
    public void numbersOutsideOneToElevenAreNotChecked() {
        openBall5(false);
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 62, null);
        Super5BallCheckDialog check = check(started(Super5BallResultActivity.class));
        enter(check, 0, "1", "2", "3", "4", "12");
        press(check, R.id.dialog_check_btn);
        // 12 lies outside 1 to 11 and is refused by a toast.
        assertEquals("Numbers must be from 1 to 11.", ShadowToast.getTextOfLatestToast());
        // A letter in a box, or no draw number, is refused with a tip.
        enter(check, 0, "1", "2", "3", "4", "a");
        press(check, R.id.dialog_check_btn);
        assertEquals("Please fill in every number.", ShadowToast.getTextOfLatestToast());
        enter(check, 0, "1", "2", "3", "4", "5");
        ((EditText) check.findViewById(R.id.dialog_check_et_draw)).setText("");
        // The toast is reset so the check below cannot pass on the earlier toast of the same text.
        ShadowToast.reset();
        press(check, R.id.dialog_check_btn);
        assertEquals("Please fill in every number.", ShadowToast.getTextOfLatestToast());
        // None of the three refused inputs sent a CheckNums request.
        assertTrue(server.seen("Ball5Issue/CheckNums").isEmpty());
    }
}
