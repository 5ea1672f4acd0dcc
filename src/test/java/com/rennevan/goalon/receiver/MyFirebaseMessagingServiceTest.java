/*
 * Sends a push to MyFirebaseMessagingService and taps the notification it posts by handing its
 * saved intent to the manifest's receivers. The tests then check which activities the app starts.
 * pushAndTap is the shared first half, and startedUntilMissions drains started activities until
 * the missions panel opens. That lets both tap tests end at the same panel, whether or not
 * MainActivity was up. A third test checks that a new token produces another Common/ReportToken
 * call.
 */
package com.rennevan.goalon.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.ui.activity.MainActivity;
import com.rennevan.goalon.ui.activity.StartActivity;
import com.rennevan.goalon.ui.activity.TransparentWithBallActivity;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class MyFirebaseMessagingServiceTest extends AppTest {

    /** A push for the missions panel (jump 13), then a tap on the notification it posted. */
    private void pushAndTap() {
        // The message goes in as the service's start intent, with the body and clickType as
        // extras.
        Intent message = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class);
        message.putExtra("notification.body", "Your daily prize is waiting");
        message.putExtra("clickType", "13");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first posted notification, so the push must have produced at least one.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your daily prize is waiting", shadowOf(notification).getContentText());
        // AppTest.deliver runs each manifest receiver for the content intent's saved intent, as a
        // tap's broadcast would.
        deliver(shadowOf(notification.contentIntent).getSavedIntent());
        // Handling the tap must also remove the notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** The activities started until the missions panel (fragment_type 10) opens. */
    private static List<Intent> startedUntilMissions() {
        List<Intent> started = new ArrayList<>();
        idleUntil(() -> {
            // Every started intent is kept, so a caller can inspect the whole list and not only
            // the panel.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            // The panel is a TransparentWithBallActivity whose jump data has fragment_type 10.
            return started.stream().anyMatch(i -> TransparentWithBallActivity.class.getName().equals(i.getComponent().getClassName())
                    && ActivityJumpUtils.getData(i).getInt("fragment_type") == 10);
        });
        return started;
    }

    @Test
    public void tapWithoutMainStartsMainWithTheJump() {
        signIn();
        pushAndTap();
        // Without MainActivity, the tap's first start carries clickType 13; it is fed to
        // StartActivity to follow the start path.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(13, start.getIntExtra("clickType", 0));
        Robolectric.buildActivity(StartActivity.class, start).setup();
        // On that path MainActivity must be started before or alongside the panel.
        assertTrue(startedUntilMissions().stream().anyMatch(i -> i.getComponent().getClassName().equals(MainActivity.class.getName())));
    }

    @Test
    public void tapWithMainOpensTheJump() {
        signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(500);
        // Drops the starts made during MainActivity's setup so that only the tap's starts are
        // counted.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pushAndTap();
        // With MainActivity already up, the tap must start exactly one activity, the panel.
        assertEquals(1, startedUntilMissions().size());
    }

    @Test
    public void newTokenReported() {
        signIn();
        // Earlier reports are counted first so that the wait needs a new one and not just any.
        int before = server.seen("Common/ReportToken").size();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("push-token-2");
        idleUntil(() -> server.seen("Common/ReportToken").size() > before);
    }
}
