package com.rennevan.SuperLotto.activity;

import static com.rennevan.goalon.AppTest.idleFor;
import static com.rennevan.goalon.AppTest.idleUntil;
import static com.rennevan.goalon.AppTest.signIn;
import static com.rennevan.goalon.AppTest.started;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.MainModel;
import com.rennevan.goalon.server.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the SuperLotto tests share: the game opened from its lobby tile, taps, the texts on show. */
final class SuperLottoScreens {

    /** The game last opened; its one-second ticker runs until it is destroyed. */
    private static android.app.Activity sGame;

    private SuperLottoScreens() {
    }

    /** Destroys the game opened, so its ticker's events don't reach the next test's screens. */
    static void closeGame() {
        if (sGame != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(sGame);
            sGame = null;
        }
    }

    /** Signs in and opens the game from its lobby tile, as MainModel.clickGame does. */
    static SuperLottoMainActivity open(boolean guide) {
        signIn();
        BaseApplication.getSpUtil().putBoolean("GUIDE_SUPER_LOTTO", guide);
        MainModel.clickGame(RuntimeEnvironment.getApplication(), MainModel.GAME_ID_SUPER_LOTTO);
        SuperLottoMainActivity activity = started(SuperLottoMainActivity.class);
        sGame = activity;
        idleUntil(() -> activity.getViewPagerAdapter() != null && line(activity, 0) != null);
        return activity;
    }

    /** Signs in and opens SuperPick from its lobby tile, as MainModel.clickGame does. */
    static SuperPickMainActivity openPick(boolean guide) {
        signIn();
        BaseApplication.getSpUtil().putBoolean("GUIDE_SUPER_PICK", guide);
        MainModel.clickGame(RuntimeEnvironment.getApplication(), MainModel.GAME_ID_SUPER_PICK);
        SuperPickMainActivity activity = started(SuperPickMainActivity.class);
        sGame = activity;
        idleUntil(() -> activity.getDataModel() != null);
        return activity;
    }

    /** Signs in and opens Super5Ball from its lobby tile, its last draw's animation already seen. */
    static Super5BallActivity openBall5(boolean guide) {
        signIn();
        BaseApplication.getSpUtil().putBoolean("GUIDE_SUPER_5BALL", guide);
        BaseApplication.getSpUtil().putInt("SUPER_5BALL_LAST_SHOW_NUMBERS_ISSUE", StandInServer.get().state.ball5Issue - 1);
        MainModel.clickGame(RuntimeEnvironment.getApplication(), MainModel.GAME_ID_SUPER_5_BALL);
        Super5BallActivity activity = started(Super5BallActivity.class);
        sGame = activity;
        idleUntil(() -> activity.getDataModel() != null);
        return activity;
    }

    /** The view of a line's page. */
    static View line(SuperLottoMainActivity activity, int index) {
        return activity.getViewPagerAdapter().getFragments().get(index) == null ? null
                : activity.getViewPagerAdapter().getFragments().get(index).getView();
    }

    /** A click, then the looper runs so ButterKnife's one-click-at-a-time guard opens again. */
    static void press(View view) {
        view.performClick();
        idleFor(10);
    }

    static void press(android.app.Dialog dialog, int id) {
        press(dialog.findViewById(id));
    }

    /** Every text shown under a view, one after another. */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            all.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static String texts(android.app.Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The latest dialog once it is of the given class. */
    static <T> T shown(Class<T> type) {
        idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** A tap on the guide layer the guide shows over the window; it takes the guide on. */
    static void tapGuide(android.app.Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        idleUntil(() -> decor.getChildAt(decor.getChildCount() - 1).getClass().getName().contains("Guide"));
        decor.getChildAt(decor.getChildCount() - 1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idleFor(10);
    }
}
