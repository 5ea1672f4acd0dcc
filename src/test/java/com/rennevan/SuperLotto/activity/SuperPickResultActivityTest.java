/*
 * Drives the Super Pick game's past results and check dialog through Robolectric. From the game
 * screen it opens past results and checks that the newest row ends with the previous open code,
 * then opens the check dialog. Each test starts with openCheck, because way, line and marked act
 * on the dialogs it leads to. A test fills lines, presses the check button and reads the result
 * dialog's text and its white-drawn digits.
 */
package com.rennevan.SuperLotto.activity;

import static com.rennevan.SuperLotto.activity.SuperLottoScreens.openPick;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.press;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.shown;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.SuperLotto.dialog.SuperPickCheckDialog;
import com.rennevan.SuperLotto.dialog.SuperPickCheckResultDialog;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SuperPickResultActivityTest extends AppTest {

    /**
     * Hands teardown to SuperLottoScreens.closeGame after every test.
     */
    @After
    public void closeGame() {
        SuperLottoScreens.closeGame();
    }

    /** Past results from the game's results header, then the check dialog on the latest draw. */
    private static SuperPickCheckDialog openCheck() {
        SuperPickMainActivity game = openPick(false);
        // Read before pressing results so that the first listed row can be compared with it; the
        // code is comma-separated.
        String drawn = SuperLottoIndexModel.getSuperPickIndexModel().getPrevOpenCode();
        press(game.findViewById(R.id.super_lotto_btn_results));
        SuperPickResultActivity results = started(SuperPickResultActivity.class);
        RecyclerView draws = results.findViewById(R.id.super_lotto_rv_result);
        // The list fills only after the results request answers, so the looper runs until a first
        // row exists.
        idleUntil(() -> draws.getChildCount() > 0);
        // Rows show the digits space-separated with a trailing space, so a code "1,2,3" must end
        // the row's text as "1 2 3 ".
        assertTrue(texts(draws.getChildAt(0)).endsWith(drawn.replace(',', ' ') + " "));
        press(results.findViewById(R.id.super_lotto_result_btn));
        SuperPickCheckDialog check = shown(SuperPickCheckDialog.class);
        // Callers get the dialog only once its date field has text, so they act on a loaded check.
        idleUntil(() -> ((TextView) check.findViewById(R.id.dialog_tv_pick_check_date)).length() > 0);
        return check;
    }

    /** The check's way: 0 straight, 1 box 3-way, 2 box 6-way. */
    private static void way(SuperPickCheckDialog check, int index) {
        press(check, R.id.dialog_ll_pick_check_type);
        // The way is picked from a list dialog by position, so index follows the order given in
        // the comment above.
        shadowOf((AlertDialog) shown(AlertDialog.class)).clickOnItem(index);
        // Lets the dialog's reaction to the pick run on the looper.
        idleFor(10);
    }

    /** Types the digits into a line of the check. */
    private static ViewGroup line(SuperPickCheckDialog check, int index, String... digits) {
        // Each child of the list is one line; its children are the digit boxes and, last, the
        // control the first test presses to remove a line. Boxes past the given digits keep their
        // text.
        ViewGroup row = (ViewGroup) ((RecyclerView) check.findViewById(R.id.dialog_rv_pick_check)).getChildAt(index);
        for (int i = 0; i < digits.length; i++) {
            ((EditText) row.getChildAt(i).findViewById(R.id.item_et_lotto_check)).setText(digits[i]);
        }
        return row;
    }

    /** The digits of a checked line drawn white: those that match. */
    private static int marked(SuperPickCheckResultDialog result) {
        // Only the first checked line is read: its first child holds the digit views.
        ViewGroup balls = (ViewGroup) ((ViewGroup) ((RecyclerView) result.findViewById(R.id.dialog_rv_pick_check_num)).getChildAt(0)).getChildAt(0);
        int marked = 0;
        for (int i = 0; i < balls.getChildCount(); i++) {
            // A digit counts as matched only when its text color is white.
            marked += ((TextView) balls.getChildAt(i)).getCurrentTextColor() == Color.WHITE ? 1 : 0;
        }
        return marked;
    }

    @Test
    public void pastResultsThenCheckStraightInPlaceAndBoxInAnyPlace() {
        SuperPickCheckDialog check = openCheck();
        // The latest draw's three digits are all different.
        String[] digits = SuperLottoIndexModel.getSuperPickIndexModel().getPrevOpenCode().split(",");
        // Reversing three distinct digits leaves only the middle one in place: for a draw of 1,2,3
        // the line is 3,2,1, so straight finds one match, shown both in the text and by one white
        // digit.
        line(check, 0, digits[2], digits[1], digits[0]);
        press(check, R.id.dialog_pick_check_btn);
        SuperPickCheckResultDialog result = shown(SuperPickCheckResultDialog.class);
        idleFor(10);
        assertTrue(texts(result).startsWith("No win"));
        assertTrue(texts(result).contains("Matches: 1"));
        assertEquals(1, marked(result));

        // "Change numbers" opens the check again; its add-line row comes back once a line goes.
        press(result, R.id.dialog_tv_pick_check_change);
        SuperPickCheckDialog again = shown(SuperPickCheckDialog.class);
        idleUntil(() -> ((TextView) again.findViewById(R.id.dialog_tv_pick_check_date)).length() > 0);
        View addLine = again.findViewById(R.id.item_ll_pick_add_line);
        // Nine presses follow the first line; after them the add-line row must be gone.
        for (int lines = 1; lines < 10; lines++) {
            press(addLine);
        }
        assertEquals(View.GONE, addLine.getVisibility());
        ViewGroup second = (ViewGroup) ((RecyclerView) again.findViewById(R.id.dialog_rv_pick_check)).getChildAt(1);
        // Pressing the last child of the second line removes that line, which must bring the
        // add-line row back.
        press(second.getChildAt(second.getChildCount() - 1));
        assertEquals(View.VISIBLE, addLine.getVisibility());

        // Box 6-way ignores position, so the same reversed line now matches all three digits and
        // wins with a prize of 80.
        way(again, 2);
        line(again, 0, digits[2], digits[1], digits[0]);
        press(again, R.id.dialog_pick_check_btn);
        SuperPickCheckResultDialog won = shown(SuperPickCheckResultDialog.class);
        idleFor(10);
        assertTrue(texts(won).startsWith("Winner!"));
        assertTrue(texts(won).contains("Prize: 80"));
        assertEquals(3, marked(won));
    }

    @Test
    public void box3WayRefusesARepeatedDigit() {
        SuperPickCheckDialog check = openCheck();
        way(check, 1);
        // In box 3-way a line holds two digit boxes (its children minus the trailing control), and
        // both get 4.
        assertEquals(2, line(check, 0, "4", "4").getChildCount() - 1);
        press(check, R.id.dialog_pick_check_btn);
        assertEquals("Numbers in a line must not repeat.", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isShowing());
        // The refusal comes before any request, because the server has seen no PickIssue/CheckNums
        // call and the dialog is still showing.
        assertTrue(server.seen("PickIssue/CheckNums").isEmpty());
    }
}
