/*
 * The main method runs the start test through JUnit and turns its outcome into the process exit
 * code. The test builds each activity the app starts, in turn, and the newest one is the screen
 * drawn to the PNG.
 */
package com.rennevan.goalon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rennevan.goalon.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's launcher (`mvn -B -q test-compile exec:java`): with the stand-in server
 * running, it launches StartActivity under Robolectric, runs the looper, follows each activity
 * the app starts, prints the screens it reached and writes a screenshot of the last one to
 * target/last-screen.png.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunUnderRobolectric extends AppTest {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RunUnderRobolectric.class);
        for (Failure failure : result.getFailures()) {
            // Each failure's stack trace is printed before exiting, so the cause is visible from
            // the command line.
            System.out.println(failure.getTrace());
        }
        // Exit code 0 only when every test in the class passed, otherwise 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity current = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("screen: " + current.getClass().getSimpleName());
        // Follows started activities until none has come for 8 s.
        long quietUntil = System.currentTimeMillis() + 8000;
        // Each new screen pushes the deadline 8 s ahead, so the loop ends only after 8 s with no
        // new start.
        while (System.currentTimeMillis() < quietUntil) {
            idleFor(100);
            // A short real-time sleep lets the app's background threads answer between looper
            // runs.
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The started class is loaded by name and built with the same intent, so it sees
                // the extras the app put there.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("screen: " + current.getClass().getSimpleName());
                quietUntil = System.currentTimeMillis() + 8000;
            }
        }
        View decor = current.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which comes from the window set by the
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/last-screen.png");
        // Creates target/ if it is absent so that the file stream can open.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
