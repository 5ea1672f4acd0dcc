/*
 * Robolectric tests that open TransparentWithBallActivity through ActivityJumpUtils.jump, each
 * test with its own jump value, and drive the screen that value brings up: settings, inbox,
 * events, missions, feedback, and the recommended apps reached from settings. Every test signs in,
 * jumps, takes the started activity, then clicks views and runs the looper. It then checks the
 * views, the saved preferences, UserInfoModel or the test server's recorded requests and state.
 * Wherever a server reply has to arrive first, the test waits with idleUntil on a condition rather
 * than asserting at once.
 */
package com.rennevan.goalon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.LanguageType;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.views.BadgeView;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

public class TransparentWithBallActivityTest extends AppTest {

    /**
     * Signs in first, so every test runs as a logged-in user; the jump starts a new activity, and
     * started hands back that instance.
     */
    private TransparentWithBallActivity open(int jump) {
        signIn();
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), jump, null);
        return started(TransparentWithBallActivity.class);
    }

    /** A click, then the looper runs (ButterKnife takes one click per looper turn). */
    static void tap(Activity activity, int id) {
        click(activity, id);
        idleFor(100);
    }

    /** The first view of that type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first, parent before children, so root itself is returned when it
        // matches; searching a RecyclerView for RecyclerView returns that same view.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when root is a plain view of another type or when no child subtree holds a
        // match; callers that use the result straight away assume the type is present.
        return null;
    }

    /**
     * Casts without checking, so id must name a TextView or a subclass in the activity's layout,
     * or this throws ClassCastException or NullPointerException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void settingsSwitchesAndLanguage() {
        TransparentWithBallActivity settings = open(21);
        tap(settings, R.id.iv_music_btn);
        tap(settings, R.id.iv_sound_btn);
        // Each read uses the opposite of the expected value as its default (true here, false
        // below), so the assertion passes only if the tap actually wrote the key.
        assertFalse(BaseApplication.getSpUtil().getBoolean("MUSIC", true));
        assertFalse(BaseApplication.getSpUtil().getBoolean("SOUND", true));
        // A second tap on music turns it back on, which shows the button toggles rather than only
        // switching off.
        tap(settings, R.id.iv_music_btn);
        assertTrue(BaseApplication.getSpUtil().getBoolean("MUSIC", false));

        // The language row opens a dialog whose RecyclerView lists the languages; the extra idle
        // lets that list lay out so that position 1 has a view holder to click.
        tap(settings, R.id.rl_language);
        Dialog dialog = latestDialog();
        RecyclerView languages = dialog.findViewById(R.id.dialog_language_rv);
        idleFor(100);
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The settings title is blanked before confirming; because the same view object is read
        // afterwards, the last assertion proves the language change set its text again.
        TextView title = settings.findViewById(R.id.dialog_base_bg_tv_title);
        title.setText("");
        dialog.findViewById(R.id.dialog_language_btn_confirm).performClick();
        idleFor(100);
        // The saved language is what every request sends as accept-language.
        assertEquals("zh-CN", LanguageType.getSaveLanguage(settings));
        // The application context's configuration must switch as well, not only the saved value.
        assertEquals(Locale.SIMPLIFIED_CHINESE, BaseApplication.getContext().getResources().getConfiguration().getLocales().get(0));
        assertEquals(settings.getString(R.string.pop_title_setting), title.getText().toString());
    }

    @Test
    public void settingsRateLinksAndLogout() {
        TransparentWithBallActivity settings = open(21);
        // Rate us starts an ACTION_VIEW intent whose data begins with app_url;
        // getNextStartedActivity takes that intent off Robolectric's record of started activities.
        tap(settings, R.id.rate_us);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith(settings.getString(R.string.app_url)));
        // Back in the app after share_return_time: the rating is rewarded once.
        ActivityJumpUtils.mPraiseTime -= 6000;
        // mPraiseTime was moved back by 6000, so the return looks that much later; a pause then a
        // resume is what the activity receives when the user comes back from the store.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(settings);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        idleUntil(() -> server.seen("Mission/Praise").size() == 1);

        // Each link opens a separate activity while settings stays open, so the following taps
        // still go to the same settings instance.
        tap(settings, R.id.recommended);
        started(RecommendedActivity.class);
        tap(settings, R.id.rl_terms_of_use);
        // Terms and privacy both open ProtocolActivity, and the checks tell the two apart only by
        // a fragment of the URL loaded into its WebView.
        ProtocolActivity terms = started(ProtocolActivity.class);
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl().contains("termsOfUs"));
        tap(settings, R.id.rl_privacy_policy);
        ProtocolActivity privacy = started(ProtocolActivity.class);
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl().contains("privacyPolicy"));

        // Logout starts LoginActivity and finishes settings; the cleared token is waited for
        // rather than asserted, because it changes only after the looper runs.
        tap(settings, R.id.iv_logout);
        started(LoginActivity.class);
        idleUntil(() -> server.state.token == null);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void inboxPagesDetailAndRefresh() {
        // The inbox shows its tabs as fragments tagged left and right, and the left one must exist
        // before its view can be searched.
        TransparentWithBallActivity inbox = open(35);
        idleUntil(() -> inbox.getSupportFragmentManager().findFragmentByTag("left") != null);
        View notices = inbox.getSupportFragmentManager().findFragmentByTag("left").getView();
        RecyclerView list = find(notices, RecyclerView.class);
        idleUntil(() -> list.getAdapter() != null);
        // The first page holds 21 items; scrolling to the last one, position 20, makes the list
        // load more until it holds 26.
        assertEquals(21, list.getAdapter().getItemCount());
        list.scrollToPosition(20);
        idleUntil(() -> list.getAdapter().getItemCount() == 26);

        // Back at the top, the extra idle lets row 0 lay out again before its enter icon is
        // clicked.
        list.scrollToPosition(0);
        idleFor(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_enter).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Opening the detail shows Notice 1 in a dialog and sets the status of the first notice
        // record on the server to 1.
        assertEquals("Notice 1", ((TextView) latestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, server.state.records("notice").get(0).get("status"));

        // A pull-to-refresh started from code; the wait needs both the fourth Notice request and
        // the item count back at 21.
        find(notices, SmartRefreshLayout.class).autoRefresh();
        // Back to the first page.
        idleUntil(() -> server.seen("Notice").size() == 4 && list.getAdapter().getItemCount() == 21);

        ((RadioButton) inbox.findViewById(R.id.rb_right)).setChecked(true);
        // Checking the right radio button switches to the second tab; its fragment and adapter
        // appear only after the looper runs, so both are awaited before counting its 3 items.
        idleUntil(() -> inbox.getSupportFragmentManager().findFragmentByTag("right") != null
                && find(inbox.getSupportFragmentManager().findFragmentByTag("right").getView(), RecyclerView.class).getAdapter() != null);
        assertEquals(3, find(inbox.getSupportFragmentManager().findFragmentByTag("right").getView(), RecyclerView.class)
                .getAdapter().getItemCount());
    }

    @Test
    public void eventOpensItsJump() {
        // The event icon appears only once the event list has loaded; clicking it starts another
        // TransparentWithBallActivity whose jump data carries fragment_type 10.
        TransparentWithBallActivity events = open(14);
        idleUntil(() -> events.findViewById(R.id.iv_event_icon) != null);
        events.findViewById(R.id.iv_event_icon).performClick();
        TransparentWithBallActivity missions = started(TransparentWithBallActivity.class);
        assertEquals(10, ActivityJumpUtils.getData(missions.getIntent()).getInt("fragment_type"));
    }

    @Test
    public void missionsCollectDailyEnergyPrizeAndTasks() {
        // The mission screen opens on the daily tab, with progress at 0 and the badge on the first
        // tab button visible.
        TransparentWithBallActivity missions = open(13);
        RecyclerView daily = missions.findViewById(R.id.fragment_daily_rv);
        idleUntil(() -> daily.getAdapter() != null && daily.findViewHolderForAdapterPosition(0) != null);
        assertEquals(string(R.string.mission_daily_progress_points), text(missions, R.id.daily_points));
        assertEquals("0", text(missions, R.id.fragment_daily_tv_progress));
        View dailyBadge = find(missions.findViewById(R.id.two_button_badge_view_1), BadgeView.class);
        assertEquals(View.VISIBLE, dailyBadge.getVisibility());

        // A done day mission gives energy, which opens the first top prize.
        daily.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_mission_daily_btn).performClick();
        // Collecting the first daily mission raises the progress from 0 to 20.
        idleUntil(() -> "20".equals(text(missions, R.id.fragment_daily_tv_progress)));
        ((ViewGroup) missions.findViewById(R.id.daily_progress_item_progress_layout)).getChildAt(0).performClick();
        // Child 0 of the progress layout is the first prize; once its reward dialog is dismissed,
        // the badge hides and the local coin reaches 10100.
        latestDialog().dismiss();
        idleUntil(() -> dailyBadge.getVisibility() == View.GONE);
        assertEquals(10100, UserInfoModel.getUserInfo().getData().getCoin(), 0);

        ((RadioButton) missions.findViewById(R.id.rb_right)).setChecked(true);
        // The right tab lists tasks; collecting the first one is checked on the server, where the
        // coin must reach 10600, which is 500 above the 10100 seen locally after the prize.
        idleUntil(() -> missions.getSupportFragmentManager().findFragmentByTag("right") != null);
        RecyclerView tasks = find(missions.getSupportFragmentManager().findFragmentByTag("right").getView(), RecyclerView.class);
        idleUntil(() -> tasks.findViewHolderForAdapterPosition(0) != null);
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_mission_daily_btn).performClick();
        idleUntil(() -> server.state.coin == 10600);
    }

    @Test
    public void shareMissionRewardedOnReturn() {
        // Row 1 of the daily list is a share mission: its button starts an ACTION_SEND intent and
        // finishes the mission screen.
        TransparentWithBallActivity missions = open(13);
        RecyclerView daily = missions.findViewById(R.id.fragment_daily_rv);
        idleUntil(() -> daily.findViewHolderForAdapterPosition(1) != null);
        daily.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_mission_daily_btn).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(missions.isFinishing());
        // Back in the app after share_return_time, the next screen claims the share.
        ActivityJumpUtils.mShareTime -= 6000;
        // A fresh jump opens a new instance, and the share is claimed while that screen loads,
        // which shows as exactly one Mission/Share request.
        TransparentWithBallActivity again = open(13);
        RecyclerView list = again.findViewById(R.id.fragment_daily_rv);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null && server.seen("Mission/Share").size() == 1);
        ((SmartRefreshLayout) again.findViewById(R.id.fragment_daily_refresh)).autoRefresh();
        // After the refresh, the share row's button must read btn_collect; the view holder is
        // looked up again on each poll because a refresh can rebind rows.
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null && string(R.string.btn_collect).equals(((TextView)
                list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_mission_daily_btn)).getText().toString()));
    }

    @Test
    public void feedbackSentAndHistoryRead() {
        // The form is awaited before typing, because its views are not there as soon as the
        // activity starts.
        TransparentWithBallActivity feedback = open(22);
        idleUntil(() -> feedback.findViewById(R.id.et_content) != null);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("The cup page is slow");
        ((EditText) feedback.findViewById(R.id.et_email)).setText("fan@example.com");
        // Submitting saves a record with the typed email on the server and shows a dialog;
        // dismissing that dialog finishes the activity.
        tap(feedback, R.id.iv_submit);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("fan@example.com", server.state.records("feedback").get(0).get("email"));
        latestDialog().dismiss();
        idleFor(100);
        assertTrue(feedback.isFinishing());

        // A second jump with the same value opens the form again; its right tab lists past
        // feedback with the server's answer, and viewing it sets the record's read field to 1.
        TransparentWithBallActivity history = open(22);
        idleUntil(() -> history.findViewById(R.id.rb_right) != null);
        ((RadioButton) history.findViewById(R.id.rb_right)).setChecked(true);
        idleUntil(() -> history.findViewById(R.id.item_feedback_tv_q) != null);
        assertEquals("The cup page is slow", text(history, R.id.item_feedback_tv_q));
        assertEquals("Thank you, we will look into it.", text(history, R.id.item_feedback_tv_answer));
        idleUntil(() -> server.state.records("feedback").get(0).get("read").equals(1));
    }

    @Test
    public void emptyFeedbackRefused() {
        // With both fields empty, the submit tap still reaches the server once, but no record is
        // saved, no dialog shows and the screen stays open; the 200 ms idle gives a late dialog or
        // finish time to happen before the checks run.
        TransparentWithBallActivity feedback = open(22);
        idleUntil(() -> feedback.findViewById(R.id.iv_submit) != null);
        tap(feedback, R.id.iv_submit);
        idleUntil(() -> server.seen("Feedback").size() == 1);
        idleFor(200);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.state.records("feedback").isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void recommendedAppDownloadedInstalledAndOpened() {
        // Granted as on a device, where the manifest declares it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.REQUEST_INSTALL_PACKAGES");
        // The recommended list is reached through the settings screen, so settings is opened
        // first.
        TransparentWithBallActivity settings = open(21);
        tap(settings, R.id.recommended);
        RecommendedActivity apps = started(RecommendedActivity.class);
        idleUntil(() -> apps.findViewById(R.id.tv_download) != null);
        assertEquals(string(R.string.recommend_download), text(apps, R.id.tv_download));

        // The download runs until the button reads recommend_download_installation and the
        // progress bar is hidden; an install intent with the APK MIME type is then started.
        apps.findViewById(R.id.tv_download).performClick();
        idleUntil(() -> string(R.string.recommend_download_installation).equals(text(apps, R.id.tv_download)));
        assertEquals(View.VISIBLE, apps.findViewById(R.id.tv_download).getVisibility());
        assertEquals(View.GONE, apps.findViewById(R.id.item_recommended_progress).getVisibility());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        // An ACTION_PACKAGE_ADDED intent for the partner package is passed to deliver, and the
        // button must then change to recommend_download_open.
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.partner")));
        idleUntil(() -> string(R.string.recommend_download_open).equals(text(apps, R.id.tv_download)));
    }
}
