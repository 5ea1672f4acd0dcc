/*
 * Robolectric test of the SuperLotto past-results screen and the number checker it opens. It reads
 * the last winning code from SuperLottoIndexModel and expects that code at the end of the first
 * result row. It then builds a line that matches exactly four numbers, checks that the checker
 * refuses a box holding letters, and checks that the result dialog marks four balls. Finally it
 * checks the checker's line limit after reopening it from the result.
 */
package com.rennevan.SuperLotto.activity;

import static com.rennevan.SuperLotto.activity.SuperLottoScreens.open;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.press;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.shown;
import static com.rennevan.SuperLotto.activity.SuperLottoScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.SuperLotto.dialog.SuperLottoCheckDialog;
import com.rennevan.SuperLotto.dialog.SuperLottoCheckResultDialog;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SuperLottoResultActivityTest extends AppTest {

    @After
    public void closeGame() {
        SuperLottoScreens.closeGame();
    }

    @Test
    public void pastResultsThenCheckMyNumbers() {
        SuperLottoMainActivity game = open(false);
        String drawn = SuperLottoIndexModel.getSuperLottoIndexModel().getPrevOpenCode();
        press(game.findViewById(R.id.super_lotto_btn_results));
        SuperLottoResultActivity results = started(SuperLottoResultActivity.class);
        RecyclerView draws = results.findViewById(R.id.super_lotto_rv_result);
        idleUntil(() -> draws.getChildCount() > 0);
        // texts joins every shown text with a trailing space, so the row ends with the code's
        // numbers, space-separated, plus one space.
        assertTrue(texts(draws.getChildAt(0)).endsWith(drawn.replace(',', ' ').replace('|', ' ') + " "));

        // Three of the drawn reds, three that were not drawn, and the drawn blue: 4 matches.
        List<String> reds = Arrays.asList(drawn.split("\\|")[0].split(","));
        // The first three drawn reds are matches. The fill loop compares the zero-padded form of
        // each number but adds it unpadded: with drawn reds 02,05,09,11,20,30 it adds 1, 3 and 4,
        // skipping 2 because "02" was drawn.
        List<String> mine = new ArrayList<>(reds.subList(0, 3));
        for (int n = 1; mine.size() < 6; n++) {
            if (!reds.contains(String.format("%02d", n))) {
                mine.add(String.valueOf(n));
            }
        }
        // The drawn blue makes the fourth match.
        mine.add(drawn.split("\\|")[1]);
        press(results.findViewById(R.id.super_lotto_result_btn));
        SuperLottoCheckDialog check = shown(SuperLottoCheckDialog.class);
        // The date text fills once the dialog has loaded its issue. The boxes are written only
        // after that.
        idleUntil(() -> ((TextView) check.findViewById(R.id.dialog_tv_lotto_check_date)).length() > 0);
        ViewGroup row = (ViewGroup) ((RecyclerView) check.findViewById(R.id.dialog_rv_lotto_check)).getChildAt(0);
        // A row has seven boxes, six reds then the blue. mine.get(0) goes into box 0 later; here
        // box 0 gets letters.
        for (int i = 0; i < 7; i++) {
            ((EditText) row.getChildAt(i).findViewById(R.id.item_et_lotto_check)).setText(i == 0 ? "ab" : mine.get(i));
        }
        // A box holding letters is refused with a tip, not sent.
        press(check, R.id.dialog_lotto_check_btn);
        assertEquals("Please fill in every number.", ShadowToast.getTextOfLatestToast());
        // A refused line never reaches the server's CheckNums endpoint.
        assertTrue(server.seen("LottoIssue/CheckNums").isEmpty());
        ((EditText) row.getChildAt(0).findViewById(R.id.item_et_lotto_check)).setText(mine.get(0));
        press(check, R.id.dialog_lotto_check_btn);

        SuperLottoCheckResultDialog result = shown(SuperLottoCheckResultDialog.class);
        // Gives the result dialog time to fill its rows before they are read.
        idleFor(10);
        assertTrue(texts(result).startsWith("Winner!"));
        ViewGroup checked = (ViewGroup) ((RecyclerView) result.findViewById(R.id.dialog_rv_lotto_check_num)).getChildAt(0);
        assertTrue(texts(checked).contains("Matches: 4"));
        ViewGroup balls = (ViewGroup) checked.getChildAt(0);
        // Matched balls have white text. Exactly four must be white: three reds and the blue.
        int marked = 0;
        for (int i = 0; i < balls.getChildCount(); i++) {
            marked += ((TextView) balls.getChildAt(i)).getCurrentTextColor() == Color.WHITE ? 1 : 0;
        }
        assertEquals(4, marked);

        // "Change numbers" opens the check again; its add-line row comes back once a line goes.
        press(result, R.id.dialog_tv_lotto_check_change);
        SuperLottoCheckDialog again = shown(SuperLottoCheckDialog.class);
        // "Change numbers" builds a new check dialog rather than showing the old one again.
        assertNotSame(check, again);
        View addLine = again.findViewById(R.id.item_ll_lotto_add_line);
        // Nine presses take the checker from one line to ten, and at that point the add-line row
        // is hidden.
        for (int lines = 1; lines < 10; lines++) {
            press(addLine);
        }
        assertEquals(View.GONE, addLine.getVisibility());
        ViewGroup second = (ViewGroup) ((RecyclerView) again.findViewById(R.id.dialog_rv_lotto_check)).getChildAt(1);
        // The last child of the second line removes that line, and the add-line row shows again.
        press(second.getChildAt(second.getChildCount() - 1));
        assertEquals(View.VISIBLE, addLine.getVisibility());
    }
}
