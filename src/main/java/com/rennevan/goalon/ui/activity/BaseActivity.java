/*
 * Shared base for the app's screens, setting up each one the same way. On creation it adds itself
 * to a static list of weak references, asks for portrait orientation, starts a screenshot watcher,
 * subscribes to award notices and registers a global-layout listener on its decor view. After each
 * layout pass the view tree is walked, and existing click listeners are swapped by reflection for
 * wrappers that route through a proxy. The mPause flag is set in onPause and cleared in onResume,
 * so award pop-ups and screenshot sharing open only while the screen is in front. Static helpers
 * cover system-bar styling, fragment show/hide, dialog display and hiding the keyboard.
 */
package com.rennevan.goalon.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.SuperLotto.activity.LottoWinWindowActivity;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.base.LanguageType;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.NoticeAwardModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.IProxyClickListener;
import com.rennevan.goalon.utils.ScreenShotr.ScreenShotManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class BaseActivity extends SwipeBackActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Keeps the layout stable, lets content extend under the bars and asks for dark status-bar
     * icons; fullScreen uses it when its flag is true.
     */
    private static final int VISIBLE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    /**
     * Sticky immersive mode with both the navigation bar and the status bar hidden, applied by
     * initWindow.
     */
    private static final int VISIBLE_FLAGS_NAVIGATION = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

    protected Context mContext;
    private ScreenShotManager mScreenShotManager;
    private Disposable disposable;
    /**
     * True after onPause or onDestroy and false after onResume; the award and screenshot callbacks
     * return early while it is set.
     */
    public boolean mPause;
    private WeakReference<BaseActivity> mWeakReference;
    /**
     * Shared by all instances, and each onCreate adds an entry; a reference the collector has
     * cleared reads null and is skipped by closeAllActivitiesExcept.
     */
    private static final List<WeakReference<BaseActivity>> activityList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeakReference = new WeakReference<>(this);
        activityList.add(mWeakReference);
        // Portrait is requested on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mContext = this;
        initScreenShotShare();
        initNoticeAward();
        // initListener runs init before attaching the layout listener, so the reflected members
        // are looked up before the first onGlobalLayout uses them.
        initListener();
    }

    private void initListener() {
        init();
        // The decor view is kept so that onDestroy removes the listener from the same observer.
        mRootView = getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Reflected View.getListenerInfo and ListenerInfo.mOnClickListener, resolved once per instance
     * in init. If a lookup fails the member stays null, and each hook attempt then throws and is
     * only logged.
     */
    private Method sHookMethod;
    private Field sHookField;
    /**
     * A string resource id reused as the view tag key; a view at depth 0 that already carries this
     * tag is treated as wrapped.
     */
    private int mPrivateTagKey = R.string.share_return_time;
    private View mRootView;

    /**
     * Proxy handed to each WrapClickListener that hookClickListener creates.
     */
    private IProxyClickListener mInnerClickProxy;

    /**
     * Looks up each reflected member only if it is still null; any exception is logged and leaves
     * that member null.
     */
    public void init() {
        if (sHookMethod == null) {
            try {
                Class clazz = Class.forName("android.view.View");
                if (clazz != null) {
                    sHookMethod = clazz.getDeclaredMethod("getListenerInfo");
                    if (sHookMethod != null) {
                        sHookMethod.setAccessible(true);
                    }
                }
            } catch (Exception e) {
                Log.e("init", e.getMessage());
            }
        }
        if (sHookField == null) {
            try {
                Class clazz = Class.forName("android.view.View$ListenerInfo");
                if (clazz != null) {
                    sHookField = clazz.getDeclaredField("mOnClickListener");
                    if (sHookField != null) {
                        sHookField.setAccessible(true);
                    }
                }
            } catch (Exception e) {
                Log.e("init", e.getMessage());
            }
        }
    }

    /**
     * Walks visible views only, carrying containerDepth. Depth 0 is ordinary layout, 1 marks the
     * direct children of an AbsListView or RecyclerView reached at depth 0, and deeper values mark
     * views inside those items. The list view itself is not hooked, and each item root is always a
     * candidate. Example: decor(0) → RecyclerView(0) → item LinearLayout(1, hooked as container) →
     * Button(2, hooked if clickable).
     */
    private void hookViews(View v, int containerDepth) {
        if (v.getVisibility() == View.VISIBLE) {
            boolean isContainer = containerDepth == 1;
            if (v instanceof ViewGroup) {
                boolean itemContainer = containerDepth > 0;
                ViewGroup viewGroup = (ViewGroup) v;
                int depth;
                if ((viewGroup instanceof AbsListView || viewGroup instanceof RecyclerView) && !itemContainer) {
                    depth = 1;
                } else if (itemContainer) {
                    hookClickListener(v, containerDepth, isContainer);
                    depth = containerDepth + 1;
                } else {
                    hookClickListener(v, containerDepth, isContainer);
                    depth = containerDepth;
                }
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = viewGroup.getChildAt(i);
                    hookViews(child, depth);
                }
            } else {
                hookClickListener(v, containerDepth, isContainer);
            }
        }
    }

    /**
     * List item roots always qualify; other views qualify only when clickable, and at depth 0 only
     * when not yet tagged. Deeper views skip the tag test and rely on the instanceof check, so an
     * item whose listener was replaced after tagging is wrapped again.
     */
    private void hookClickListener(View v, int depth, boolean isContainer) {
        boolean isHook = isContainer;
        if (!isHook) {
            isHook = v.isClickable();
            if (isHook && depth == 0) {
                isHook = v.getTag(mPrivateTagKey) == null;
            }
        }
        if (isHook) {
            try {
                // ListenerInfo is null for a view that never had a listener, and then nothing is
                // wrapped.
                Object listenerInfo = sHookMethod.invoke(v);
                View.OnClickListener mListener = listenerInfo == null
                        ? null : (View.OnClickListener) sHookField.get(listenerInfo);
                // Skipping existing wrappers stops repeated layout passes from nesting wrappers
                // around the same listener.
                if (mListener != null && !(mListener instanceof IProxyClickListener.WrapClickListener)) {
                    sHookField.set(listenerInfo, new IProxyClickListener.WrapClickListener(mListener, mInnerClickProxy));
                    // The tag records the depth at which the wrap was made.
                    v.setTag(mPrivateTagKey, depth);
                }
            } catch (Exception e) {
                Log.e("init", e.getMessage());
            }
        }
    }

    /**
     * 游戏结果通知监听
     */
    private void initNoticeAward() {

        // observe(this, ...) ties the subscription to this activity's lifecycle.
        LiveEventBus.get("NOTICE_AWARD_EVENT", NoticeAwardModel.class)
                .observe(this, (model) -> {
                    // A notice that arrives while paused is dropped, not deferred.
                    if (mPause) return;
                    if (model != null && model.getData().getMatchAwards() != null) {
                        if (!model.getData().getMatchAwards().isEmpty()) {
                            // A user-info refresh event is posted whenever the match award list is
                            // non-empty, before any window opens.
                            LiveEventBus.get("update_user_info_event").post("");
                        }
                        if (model.getData().getMatchAwards().size() == 1) {
                            Intent intent = new Intent(mContext, WinWindowActivity.class);
                            intent.putExtra("ACTION_DATA", (Serializable) model.getData().getMatchAwards().get(0));
                            startActivity(intent);
                        } else if (model.getData().getMatchAwards().size() > 1) {
                            // Sums the bonuses and checks whether all awards share a match id: -1
                            // means none seen yet, -2 means at least two ids differ. Ids 7,7 with
                            // bonuses 10 and 5 leave matchId 7 and bonus 15, so one window shows
                            // the first award carrying 15. Ids 7,9 give -2, and the multi window
                            // gets count 2 and the summed bonus.
                            double bonus = 0;
                            int matchId = -1;
                            for (NoticeAwardModel.DataBean.MatchAwardsBean matchAwardsBean : model.getData().getMatchAwards()) {
                                bonus += matchAwardsBean.getBonus();
                                if (matchId == -1) {
                                    matchId = matchAwardsBean.getMatchId();
                                } else if (matchId != matchAwardsBean.getMatchId()) {
                                    //中奖列表中包含新的matchId，标识不同的赛事
                                    matchId = -2;
                                }
                            }
                            if (matchId == -2) {//中奖列表中包含不同的赛事
                                Intent intent = new Intent(mContext, WinWindowManyActivity.class);
                                intent.putExtra("ACTION_AWARD_NUM", model.getData().getMatchAwards().size());
                                intent.putExtra("ACTION_AWARD_BONUS", bonus);
                                startActivity(intent);
                            } else {//中奖列表中包含相同的赛事,统计奖金总和
                                // Changes the first award in the model so the single window shows
                                // the combined total.
                                model.getData().getMatchAwards().get(0).setBonus(bonus);
                                Intent intent = new Intent(mContext, WinWindowActivity.class);
                                intent.putExtra("ACTION_DATA", (Serializable) model.getData().getMatchAwards().get(0));
                                startActivity(intent);
                            }
                        }
                    }
                    // Checked apart from the match branch: if any of the lotto, pick or ball5
                    // lists is non-empty, one window opens with the whole data object. A single
                    // notice can therefore open two windows.
                    if ((model != null && model.getData().getLottoAwards() != null && !model.getData().getLottoAwards().isEmpty())
                            || (model != null && model.getData().getPickAwards() != null && !model.getData().getPickAwards().isEmpty())
                            || (model != null && model.getData().getBall5Awards() != null && !model.getData().getBall5Awards().isEmpty())) {
                        Intent lottoIntent = new Intent(mContext, LottoWinWindowActivity.class);
                        lottoIntent.putExtra("ACTION_DATA", (Serializable) model.getData());
                        startActivity(lottoIntent);
                    }
                });
    }

    /**
     * Reapplies the immersive flags whenever the decor view's current visibility differs from
     * VISIBLE_FLAGS_NAVIGATION.
     */
    public void initWindow() {
        int uiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        if (uiVisibility == View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                || uiVisibility != VISIBLE_FLAGS_NAVIGATION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(VISIBLE_FLAGS_NAVIGATION);
            }
        }
    }

    /**
     * On Lollipop and later, content is drawn under a transparent status bar, with dark icons when
     * flag is true. On KitKat it falls back to the translucent-status window flag; below KitKat it
     * does nothing.
     */
    public static void fullScreen(Activity activity, boolean flag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(flag ? VISIBLE_FLAGS
                        : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * The dialog is shown while its window cannot take focus, then given the activity's system UI
     * visibility, then made focusable again so it can take input.
     */
    public static void showDialog(Activity mContext, Dialog dialog) {
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView()
                .setSystemUiVisibility(mContext.getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * On API 23 and later, sets the bar color and picks icon contrast by luminance. White (1.0)
     * gets the light-status-bar flag, black (0.0) gets SYSTEM_UI_FLAG_VISIBLE, and either call
     * replaces every other visibility flag. The two vendor calls run on all API levels with dark
     * set, and their results are ignored.
     */
    protected void setStatusBar(@ColorInt int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(statusBarColor);
            if (isLightColor(statusBarColor)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
        MIUISetStatusBarLightMode(getWindow(), true);
        FlymeSetStatusBarLightMode(getWindow(), true);
    }

    /**
     * 设置MIUI状态栏字体图标颜色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true，也有可能失败
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        // Reads a vendor dark-mode flag constant and the window's setExtraFlags method by
        // reflection; where either is absent, the exception is swallowed and false is returned.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask: dark writes the bit; otherwise 0 is
                // written under the same mask, clearing it.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;

            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置Flyme状态栏字体图标颜色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        // Sets or clears a dark-icon bit in a hidden LayoutParams field reached by reflection,
        // then writes the params back with setAttributes so the window applies them. Any missing
        // field yields false.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    private boolean isLightColor(@ColorInt int color) {
        // Relative luminance runs from 0 to 1, so colors at or above the midpoint count as light.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * Hides the fragment only if it is already added; exceptions are printed, not rethrown, and
     * the caller commits the transaction.
     */
    public static void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        try {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an added fragment, or adds it into container id under tag; the caller still has to
     * commit.
     */
    public static void showFragment(FragmentTransaction transaction, @IdRes int id, Fragment fragment, String tag) {
        try {
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(id, fragment, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener that initListener registered. Disposing the screenshot subscription
        // runs its cancellable, which calls stopListen as well.
        mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mPause = true;
        if (mScreenShotManager != null)
            mScreenShotManager.stopListen();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPause = false;
        // Claims the reward once the user has been away longer than the share_return_time
        // resource, parsed as an integer of milliseconds. With 5000, leaving at t and resuming at
        // t+6000 triggers one claim. The timestamp is reset to 0 first, so later resumes do not
        // claim again.
        if (ActivityJumpUtils.mPraiseTime != 0 && (System.currentTimeMillis() - ActivityJumpUtils.mPraiseTime) > Integer.parseInt(ResourceUtils.hcString(R.string.share_return_time))) {
            ActivityJumpUtils.mPraiseTime = 0L;
            BaseRetrofit.getTradeRetrofit().receivePraiseReward()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber(null));
        }
        // The same once-only check and reset, for the share timestamp and the share reward.
        if (ActivityJumpUtils.mShareTime != 0 && (System.currentTimeMillis() - ActivityJumpUtils.mShareTime) > Integer.parseInt(ResourceUtils.hcString(R.string.share_return_time))) {
            ActivityJumpUtils.mShareTime = 0L;
            BaseRetrofit.getTradeRetrofit().receiveShareReward()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber(null));
        }
    }

    /**
     * Creates the manager inside Observable.create on an io thread and emits each captured file
     * path, which is delivered on the main thread. The stored Disposable lets onDestroy cancel the
     * stream, and setCancellable then stops the listener.
     */
    protected void initScreenShotShare() {

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            mScreenShotManager = ScreenShotManager.newInstance(getApplication(), path -> {
                Log.i("MediaContentObserverImp", "截屏成功 = " + path);
                emitter.onNext(path);
            });
            //开始监听
            mScreenShotManager.startListen();
            emitter.setCancellable(mScreenShotManager::stopListen);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String path) {
                        //弹窗分享
                        if (mPause) return;
                        // No share screen opens while VersionCheckModel reports audit mode.
                        if (!VersionCheckModel.isAudit()) {
                            Intent intent = new Intent(mContext, ScreenShotShareActivity.class);
                            intent.putExtra("ACTION_PATH", path);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error the stream has ended, so later screenshots are not
                        // handled.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Finishes each live registered activity whose exact class differs from cls; since equals
     * compares classes exactly, subclasses of cls are finished too.
     */
    public static void closeAllActivitiesExcept(Class<? extends BaseActivity> cls) {
        for (WeakReference<BaseActivity> wActivity : activityList) {
            BaseActivity activity = wActivity.get();
            if (activity != null && !activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass, so views that appear later, such as new list items, are
        // hooked when they show up.
        hookViews(mRootView, 0);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced with one carrying the language set by LanguageType, before
        // any resource is read.
        super.attachBaseContext(LanguageType.initLanguage(newBase));
    }

    /*
     *
     * 关闭软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {

        // Does nothing when no view has focus, since the window token is taken from the focused
        // view.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
