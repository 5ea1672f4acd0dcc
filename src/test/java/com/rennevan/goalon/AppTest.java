package com.rennevan.goalon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the app's tests share: the host's part (Robolectric, sounds), the stand-in server, the
 * looper, started activities, sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The stand-in server, its state reset for each test. */
    protected StandInServer server;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUpHost() {
        // MediaPlayer.create answers null under Robolectric until media info is provided. Sounds
        // last an hour: a looping sound's end events would otherwise pile up in long tests.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        STARTED.clear();
        server = StandInServer.start();
    }

    /** ActivityJumpUtils ignores the same jump again within 200 ms (real time): wait it out after each test and before a repeat. */
    @After
    public void letJumpGuardPass() throws InterruptedException {
        Thread.sleep(250);
    }

    /** The app shows a server's error message only on a validated network (NetWorkUtils). */
    @Before
    public void validateNetwork() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper (and lets the app's I/O threads answer) until the condition holds. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, 30000);
    }

    /** Runs the looper for a while of app time. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Started activities' intents not yet taken by started(), oldest first. */
    private static final List<Intent> STARTED = new ArrayList<>();

    /** The earliest activity of this class that the app started and no test took yet, created and resumed. */
    public static <T extends Activity> T started(Class<T> type) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Robolectric hands back the newest start first.
            List<Intent> newest = new ArrayList<>();
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                newest.add(0, intent);
            }
            STARTED.addAll(newest);
            for (Intent intent : STARTED) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    STARTED.remove(intent);
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Signs in as a guest through the app's own LoginModel, as LoginActivity does. */
    public static LoginModel signIn() {
        LoginModel[] answer = new LoginModel[1];
        String[] failure = new String[1];
        Map<String, String> params = new HashMap<>();
        params.put("userType", "999");
        params.put("account", "");
        LoginModel.login(params, new BaseHttpCallBack() {
            @Override
            public void onGetDataSucceed(BaseModel data) {
                answer[0] = (LoginModel) data;
            }

            @Override
            public void onHttpException(int code, String message) {
                failure[0] = code + " " + message;
            }

            @Override
            public void onGetDataFailure(String message) {
                failure[0] = String.valueOf(message);
            }
        });
        idleUntil(() -> answer[0] != null || failure[0] != null);
        assertNull(failure[0]);
        LoginModel.saveLoginModel(answer[0]);
        return answer[0];
    }

    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
    }

    /** Delivers a broadcast as the system does: to each receiver the manifest declares for it. */
    public static void deliver(Intent intent) {
        try {
            for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(intent, 0)) {
                ((BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance())
                        .onReceive(RuntimeEnvironment.getApplication(), intent);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
