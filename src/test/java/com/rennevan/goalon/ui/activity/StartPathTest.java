/*
 * Tests for the launch path, from `StartActivity` to the next screen, and for the infrastructure
 * set up at start-up. Before each test, `newProcess` resets the app's static fields by reflection
 * so that every test starts as a fresh process would. Each test sets server state (version, forced
 * version, adverts, hosts, clock offset, token) and then builds `StartActivity`, `MainActivity` or
 * `LoginActivity` with Robolectric. It then checks which activity starts next, the update dialog,
 * how the ad is shown, the stored hosts, the access log or where a notification tap leads.
 * `settle` and `afterTap` help by letting time pass and by isolating the activity that a
 * notification tap starts.
 */
package com.rennevan.goalon.ui.activity;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.banner.BannerManager;
import com.rennevan.goalon.banner.FullScreenView;
import com.rennevan.goalon.banner.VideoCacheManager;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.receiver.NotificationBroadcastReceiver;
import com.rennevan.goalon.ui.dialog.UpdateDialog;
import com.rennevan.goalon.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** A1 launch (version, update prompt, start-up ad, next screen) and A6 the start-up's infrastructure. */
public class StartPathTest extends AppTest {

    /** Clears what the app keeps in static fields, as a new process would: the tests of a class share one. */
    public static void newProcess() throws Exception {
        // Each row is {class, static field name, value to set}. Values for `long` fields must be
        // written as `0L`, because `Field.set` unboxes only a `Long` into a `long` and an
        // `Integer` would make it throw. Resetting `defaultInstance` gives the next test a new
        // default EventBus with no subscribers left from earlier tests.
        Object[][] fields = {{LoginModel.class, "mLoginModel", null}, {UserInfoModel.class, "mUserInfo", null},
                {VersionCheckModel.class, "mVersionCheckBean", null}, {VersionCheckModel.class, "mLastRequestTime", 0L},
                {BannerManager.class, "bannerManager", null}, {BaseRetrofit.class, "mTradeService", null},
                {BaseRetrofit.class, "mConfigService", null}, {BaseRetrofit.class, "mInfoService", null},
                {BaseApplication.class, "mIsRunInBackground", true}, {BaseApplication.class, "mTimeDifference", 0L},
                {BaseApplication.class, "mMainExist", false}, {MainActivity.class, "mContext", null},
                {EventBus.class, "defaultInstance", null}};
        for (Object[] f : fields) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            // `getDeclaredField` also returns non-public fields, and writing those needs access to
            // be granted first.
            field.setAccessible(true);
            // The null target works only because every listed field is static.
            field.set(null, f[2]);
        }
    }

    /** Lets the app's threads and timers and the main looper run for a while. */
    static void settle(long ms) {
        // Unlike a check on app state, the condition here is only the wall clock, so the main
        // looper and the app's timers keep running for the full time.
        long until = System.currentTimeMillis() + ms;
        idleUntil(() -> System.currentTimeMillis() > until);
    }

    @Before
    public void setUp() throws Exception {
        // JUnit runs this before every test, so no test depends on statics left by the one before
        // it.
        newProcess();
    }

    private static Map<String, Object> startupAd(int type) {
        long now = System.currentTimeMillis() / 1000;
        // Only type 1 gets an image URL, which the local test server serves. The other types get
        // an empty `adUrl`. The window runs from a minute ago to an hour ahead, so the ad is
        // current at launch.
        return obj("id", type, "type", type, "adUrl", type == 1 ? "http://127.0.0.1:18080/info/ad/start.png" : "",
                "startTime", now - 60, "endTime", now + 3600, "showtime", 2, "adIdentifier", "placement-" + type);
    }

    private static boolean updateShown() {
        // A dismissed dialog stays the latest one, so the type check alone is not enough and
        // `isShowing` must also hold.
        return ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void launchWithoutUserOpensLogin() {
        Robolectric.buildActivity(StartActivity.class).setup();
        started(LoginActivity.class);
        // A launch makes exactly one version check.
        assertEquals(1, server.seen("Common/Version").size());
    }

    @Test
    public void optionalUpdateDismissedGoesOn() {
        server.state.version = "2.7.0";
        Robolectric.buildActivity(StartActivity.class).setup();
        idleUntil(StartPathTest::updateShown);
        latestDialog().findViewById(R.id.dialog_update_btn_later).performClick();
        started(LoginActivity.class);
    }

    @Test
    public void forcedUpdateHasNoWayPast() {
        server.state.forceVersion = "2.7.0";
        Robolectric.buildActivity(StartActivity.class).setup();
        idleUntil(StartPathTest::updateShown);
        Dialog dialog = latestDialog();
        // A forced update hides the "later" button entirely.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_update_btn_later).getVisibility());
        // Back is pressed and the update is clicked before the wait; the dialog must still be
        // showing afterwards.
        dialog.onBackPressed();
        dialog.findViewById(R.id.dialog_update_btn_update).performClick();
        settle(1500);
        assertTrue(dialog.isShowing());
        Application app = RuntimeEnvironment.getApplication();
        // The update button opens the update URL through an intent. The second call then finds
        // nothing, so the app did not move on to login.
        assertEquals("https://example.com/app", shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void imageAdThenMainOnce() {
        signIn();
        // Adverts are keyed by slot; this test puts the image ad in slot 1, the start-up slot.
        server.state.adverts.put(1, list(startupAd(1)));
        // A launch fetches the ad and caches its image; the next launch shows it (this one may already).
        Robolectric.buildActivity(StartActivity.class).setup();
        started(MainActivity.class);
        // The image request reaching the server shows the first launch has fetched the image; only
        // then is the second launch expected to show it.
        idleUntil(() -> !server.seen("ad/start.png").isEmpty());
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        ViewGroup banner = controller.get().findViewById(R.id.start_banner_layout);
        idleUntil(() -> banner.getChildCount() > 0);
        // The banner's first child is an `ImageView` holding a decoded bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) banner.getChildAt(0)).getDrawable()).getBitmap());
        started(MainActivity.class);
        // Finished, the screen is stopped and destroyed: that opens no second lobby.
        controller.pause().stop().destroy();
        idleFor(100);
        Application app = RuntimeEnvironment.getApplication();
        // Drains every activity started so far and requires that none of them is a second
        // `MainActivity`.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(app, MainActivity.class), next.getComponent());
        }
    }

    @Test
    public void videoAdIsFetchedThenPlayedOnTheNextLaunch() {
        // The stand-in's own start-up advert is a video that it serves.
        Map<String, Object> ad = server.state.adverts.get(1).get(0);
        Robolectric.buildActivity(StartActivity.class).setup();
        started(LoginActivity.class);
        // A cache name exists, keyed by the ad's URL and end time, only once the video has been
        // stored; the second launch needs it.
        idleUntil(() -> VideoCacheManager.getUrlCacheName((String) ad.get("adUrl"), (long) ad.get("endTime")) != null);
        ViewGroup banner = Robolectric.buildActivity(StartActivity.class).setup().get().findViewById(R.id.start_banner_layout);
        idleUntil(() -> banner.getChildCount() > 0);
        assertEquals(View.VISIBLE, ((FullScreenView) banner.getChildAt(0)).getVisibility());
        started(LoginActivity.class);
    }

    @Test
    public void interstitialAdsThenLogin() throws Exception {
        // Each type runs as its own fresh process, so the singletons set up for type 4 do not
        // carry over to type 5.
        for (int type : new int[]{4, 5}) {
            newProcess();
            server.state.adverts.put(1, list(startupAd(type)));
            ViewGroup banner = Robolectric.buildActivity(StartActivity.class).setup().get().findViewById(R.id.start_banner_layout);
            started(LoginActivity.class);
            // The ad's layer was shown: AdMob's alone, Facebook's under the skip countdown.
            assertEquals(View.VISIBLE, banner.getVisibility());
            // Worked case: type 5 leaves one child in the banner (the countdown layer), type 4
            // leaves none.
            assertEquals(type == 5 ? 1 : 0, banner.getChildCount());
        }
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void startUpTakesHostsAndClockFromServer() {
        // Both hosts point at `/t2` and `/i2` paths, so later requests show which host the app
        // took.
        server.state.hostConfig = obj("tradeHost", "http://127.0.0.1:18080/t2/trade", "infoHost", "http://127.0.0.1:18080/i2/info/");
        // The offset is in seconds. The app's time should run about 3600 s ahead of the device,
        // and the 3590–3610 s window allows for request latency.
        server.state.clockOffset = 3600;
        Application app = RuntimeEnvironment.getApplication();
        // The app may have started before the server took these: it starts up again.
        app.onCreate();
        idleUntil(() -> BaseApplication.getCurrentTime() - System.currentTimeMillis() > 3590 * 1000L
                && BaseApplication.getSpUtil().getString("INFO_HOST_KEY", "").contains("/i2/"));
        assertTrue(BaseApplication.getCurrentTime() - System.currentTimeMillis() < 3610 * 1000L);
        signIn();
        // Recorded requests read as "METHOD path|…"; the sign-in going to `/t2/trade/` shows the
        // new trade host is in use.
        assertTrue(server.seen("oauth").get(0).startsWith("POST /t2/trade/|"));
        // The stored trade host gains a trailing slash that the server's value does not have.
        assertEquals("http://127.0.0.1:18080/t2/trade/", new SpUtil(app).getString("TRADE_HOST_KEY", null));
    }

    @Test
    public void leavingTheAppLogsTimeSpent() throws Exception {
        // The server's clock is in (it seeds the session start), then a screen is shown for a second.
        idleUntil(() -> BaseApplication.getSpUtil().getLong("LAST_ACCESS_TIME", 0) > 0);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // A real one-second pause, so the logged time spent can reach at least one second.
        Thread.sleep(1000);
        controller.pause().stop();
        idleUntil(() -> server.last.containsKey("Common/AccessLog"));
        // The logged time is whole seconds, so one second on screen must give at least 1.
        assertTrue(Integer.parseInt(server.last.get("Common/AccessLog").get("time")) >= 1);
    }

    @Test
    public void refusedTokenRefreshSendsUserToLogin() {
        signIn();
        // With the token changed on the server, the refresh the lobby makes is refused.
        server.state.token = "revoked";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(LoginActivity.class);
        assertTrue(main.isFinishing());
        // Being sent to login also clears the cached user.
        assertNull(UserInfoModel.getUserInfo());
    }

    @Test
    public void notificationTapRestartsAppOrOpensTargetInLobby() {
        Intent tap = new Intent("notification_clicked").putExtra(NotificationBroadcastReceiver.ACTION_DATA,
                new NotificationBroadcastReceiver.DataModel(1, ""));
        // With no lobby running, the tap restarts the app at `StartActivity` and passes the tap's
        // click type (1) along.
        Intent restart = afterTap(tap);
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(1, restart.getIntExtra("clickType", 0));
        signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Once `MainActivity` exists, the same tap opens its target directly instead of restarting
        // the app.
        assertEquals(UserInfoActivity.class.getName(), afterTap(tap).getComponent().getClassName());
        // No target, and the lobby is there already: nothing opens.
        assertNull(afterTap(new Intent("notification_clicked")));
    }

    /** The activity a notification tap starts, the ones started before it left aside. */
    private static Intent afterTap(Intent tap) {
        Application app = RuntimeEnvironment.getApplication();
        // Empties Robolectric's queue of started activities, so the intent read after the tap can
        // only be one the tap started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        new NotificationBroadcastReceiver().onReceive(app, tap);
        // Null when the tap started nothing.
        return shadowOf(app).getNextStartedActivity();
    }
}
