/*
 * Robolectric tests for the match list and the hot-game list, opened from the lobby as a signed-in
 * user. They also supply the shared view helpers: texts flattens a view tree into '|'-separated
 * text, rows reads one tab's fragment that way, and rowOf finds the clickable list row that shows
 * a given text. Tests wait with idleUntil for the server's data, then assert on the flattened text
 * or click a row and check which activity started.
 */
package com.rennevan.goalon.ui.activity;

import static com.rennevan.goalon.server.StandInServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.server.StandInServer;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MatchListActivityTest extends AppTest {

    /** Signs in and opens the lobby. */
    static MainActivity lobby() {
        signIn();
        // setup() runs the full create-start-resume sequence, so the lobby is live before any
        // jump.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the match list from the lobby, as the score tile does. */
    static MatchListActivity openList() {
        MainActivity main = lobby();
        BaseApplication.getSpUtil().putBoolean("GUIDE_SCORE_MATCH", false);
        ActivityJumpUtils.jump(main, 4, null);
        return started(MatchListActivity.class);
    }

    /** The rows of a tab, as their texts. */
    static String rows(MatchListActivity activity, int tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The tab is matched through the fragment's ACTION_TAG argument; an empty string means
            // no fragment for that tab exists yet.
            if (fragment.getArguments() != null && fragment.getArguments().getInt("ACTION_TAG") == tab) {
                return texts(fragment.getView());
            }
        }
        return "";
    }

    /** Every text under a view, in order, separated by '|'. */
    static String texts(View view) {
        // Hidden or gone subtrees add nothing, so only what the user can see is matched.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Every text ends with '|', giving "A|B|"; matching "|B|" therefore needs some text
            // before B.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void tabsFilterAndOpenAMatch() {
        // A stored bet on match 5002, the Sevilla match opened at the end of this test.
        server.state.records("matchBets").add(obj("id", 1, "matchId", 5002, "status", 1, "fillAmount", 100.0));
        MatchListActivity list = openList();
        idleUntil(() -> rows(list, 0).contains("Arsenal") && rows(list, 2).contains("Sevilla"));
        assertEquals("|Arsenal|Lazio|", names(rows(list, 1)));
        assertEquals("|Sevilla|", names(rows(list, 2)));

        // The league filter: search "la liga", confirm.
        click(list, R.id.match_list_btn_screen);
        idleFor(10);
        ((TextView) list.findViewById(R.id.match_list_edt_screen)).setText("la liga");
        click(list, R.id.match_list_screen_btn_determine);
        // The longer idle lets the filter re-query and every tab redraw.
        idleFor(100);
        assertEquals("|Sevilla|", names(rows(list, 0)));

        // A row opens the match.
        rowOf(list.findViewById(R.id.match_list_view_pager), "Sevilla").performClick();
        MatchBetActivity bet = started(MatchBetActivity.class);
        assertEquals(5002, ActivityJumpUtils.getData(bet.getIntent()).getInt(MatchBetActivity.ACTION_MATCH_ID));
    }

    @Test
    public void hotGamesOpenInTheWebView() {
        MainActivity main = lobby();
        ActivityJumpUtils.jump(main, 42, null);
        HotGameListActivity games = started(HotGameListActivity.class);
        idleUntil(() -> rowOf(games.findViewById(R.id.hot_game_rv), "Goal Keeper") != null);
        rowOf(games.findViewById(R.id.hot_game_rv), "Goal Keeper").performClick();
        WebViewActivity web = started(WebViewActivity.class);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl()
                .startsWith("http://127.0.0.1:18080/games/keeper?"));
    }

    @Test
    public void hotGamesRetryFromTheEmptyScreenLoadsThem() {
        // A handler that returns null replaces the games route so the list shows its empty screen;
        // the route that call returns is kept for restoring.
        StandInServer.Route games = server.route("Common/Games", r -> null);
        try {
            MainActivity main = lobby();
            ActivityJumpUtils.jump(main, 42, null);
            HotGameListActivity list = started(HotGameListActivity.class);
            idleUntil(() -> list.findViewById(R.id.include_empty_btn_retry).isShown());
            // The normal route is back before the retry, so the retry loads the games.
            server.route("Common/Games", games);
            click(list, R.id.include_empty_btn_retry);
            idleUntil(() -> rowOf(list.findViewById(R.id.hot_game_rv), "Goal Keeper") != null);
        } finally {
            // Restored again in finally so a failure here leaves the server as other tests expect.
            server.route("Common/Games", games);
        }
    }

    /** The list row that shows a text. */
    static View rowOf(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            // Climbs from the label to the view whose parent is the RecyclerView, which is the row
            // itself.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The home team of each row. */
    private static String names(String rows) {
        StringBuilder names = new StringBuilder("|");
        for (String team : new String[]{"Arsenal", "Sevilla", "Lazio", "Mainz"}) {
            if (rows.contains("|" + team + "|")) {
                names.append(team).append("|");
            }
        }
        return names.toString();
    }
}
