/*
 * Plays an animated draw for a comma-separated open code. One slot is built per code value: a 55dp
 * box that starts a screen-height below its place and holds a ListView of filler entries ending in
 * that value. A 500 ms RxJava interval runs the timeline: it hides the start banner, releases a
 * rebound SpringChain so the boxes slide up one after another, scrolls each list to its end, and
 * finally dismisses. Pressing the button reads new spring settings from the four edit fields and
 * rebuilds everything through initView. The timer handle, the scroll start time and the per-list
 * durations are shared with onWindowFocusChanged, which resumes scrolls after focus returns.
 */
package com.rennevan.SuperLotto.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.rennevan.SuperLotto.adapter.Super5BallDrawAdapter;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.dialog.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

public class Super5BallStartsDialog extends BaseDialog {
    //特效动画速度（时间）
    private int mMainTension = 60;
    /**
     * These defaults feed SpringChain.create in initView until the button replaces them with
     * values typed into the edit fields.
     */
    private int mMainFriction = 10;
    private int mAttachmentTension = 50;
    private int mAttachmentFriction = 6;

    private EditText mEdtMainTension, mEdtMainFriction, mEdtAttachmentTension, mEdtAttachmentFriction;

    private final String mOpenCode;
    private int mIndex = -1;
    private RelativeLayout mLayoutStarts;
    private LinearLayout mLayoutNumbers;
    private List<ListView> mListViews = new ArrayList<>();//开奖球的列表
    private List<Integer> mSpeedList = new ArrayList<>();//列表滚动时间
    private Disposable mDisposable;
    private int mLvHeight;
    private long mDrawAnimationTime;//播放动画时间
    private int mLvTotalHeight;
    private SpringChain mSpringChain;

    public Super5BallStartsDialog(@NonNull Context context, String openCode) {
        super(context);
        mOpenCode = openCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_super_5_ball_open_code_animation);
        mLayoutStarts = findViewById(R.id.dialog_open_code_layout_starts);
        TextView hTitle = findViewById(R.id.dialog_open_code_h_starts);
        mLayoutNumbers = findViewById(R.id.dialog_open_code_layout_numbers);
        hTitle.setText(ResourceUtils.hcString(R.string.ball_5_starts));
        mEdtMainTension = findViewById(R.id.edt_mainTension);
        mEdtMainFriction = findViewById(R.id.edt_mainFriction);
        mEdtAttachmentTension = findViewById(R.id.edt_attachmentTension);
        mEdtAttachmentFriction = findViewById(R.id.edt_attachmentFriction);
        Button btn = findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unparsable field keeps the current value, so one bad entry does not reset the
                // others before the rebuild.
                mMainTension = readInt(mEdtMainTension, mMainTension);
                mMainFriction = readInt(mEdtMainFriction, mMainFriction);
                mAttachmentTension = readInt(mEdtAttachmentTension, mAttachmentTension);
                mAttachmentFriction = readInt(mEdtAttachmentFriction, mAttachmentFriction);
                initView();
            }
        });
        initView();
    }


    /**
     * The dialog has no close control of its own, so the interval's final tick is what dismisses
     * it.
     */
    @Override
    public void onBackPressed() {
        //禁止返回键
    }

    /**
     * Blank or non-numeric text makes parseInt throw NumberFormatException, and the previous value
     * is returned instead. Surrounding spaces are trimmed first.
     */
    private int readInt(EditText edt, int fallback) {
        try {
            return Integer.parseInt(edt.getText().toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This stops the timer so no further tick touches views or calls dismiss after the window
        // is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    //重写Dialog的onWindowFocusChanged方法，使listview联动效果正常
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            Log.i("mytest", "onWindowFocusChanged = " + hasFocus);
            if (hasFocus) {
                if (mListViews != null) {
                    for (int i = 0; i < mListViews.size(); i++) {
                        ListView listView = mListViews.get(i);
                        if (mSpeedList.size() > i) {
                            int speed = mSpeedList.get(i);
                            // This is the time elapsed since tick 6 started the scrolls. Before
                            // that tick, mSpeedList is empty, so this loop does nothing.
                            int diff = (int) (System.currentTimeMillis() - mDrawAnimationTime);
                            if (diff < speed) {
                                // Only the remaining time is replayed. For example, a list given
                                // 6022 ms whose focus returns 2000 ms after the start is
                                // re-scrolled over 4022 ms with the same distance.
                                listView.smoothScrollBy(mLvTotalHeight + mLvHeight, speed - diff);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // A fresh chain is built on each call, and the subscriber below captures it, so a rebuild
        // never reuses springs bound to removed layouts.
        SpringChain springChain = SpringChain.create(mMainTension, mMainFriction, mAttachmentTension, mAttachmentFriction);
        String[] codes = mOpenCode.split(",");
        // The old slots and scroll timings are cleared so a rebuild via the button starts from an
        // empty row.
        mLayoutNumbers.removeAllViews();
        mListViews.clear();
        mSpeedList.clear();
        for (int i = 0; i < codes.length; i++) {
            String s = codes[i];
            RelativeLayout layout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 55), AutoSizeUtils.dp2px(mContext, 55));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layout.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_lucky_5_number_sel_bg));
            if (i != 0) {
                // The first box has no left margin, and each later one sits 10dp from its
                // neighbour.
                layoutParams.leftMargin = AutoSizeUtils.dp2px(mContext, 10);
            }
            mLayoutNumbers.addView(layout, layoutParams);
            ListView listView = new ListView(mContext);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);

            // Each list holds 24 entries: 0, the code value, 9, 5, 4, fifteen copies of the
            // animation image, then 9, 5, 4 and the code value again. A scroll that reaches the
            // list end therefore settles on the value.
            List<Object> objects = new ArrayList<>();
            objects.add(0);
            objects.add(s);
            objects.add(9);
            objects.add(5);
            objects.add(4);
            for (int j = 0; j < 15; j++) {
                objects.add(R.mipmap.img_super_5ball_number_draw_anim);
            }
            objects.add(9);
            objects.add(5);
            objects.add(4);
            objects.add(s);
            Super5BallDrawAdapter drawAdapter = new Super5BallDrawAdapter(mContext, objects);
            listView.setAdapter(drawAdapter);
            listView.setVerticalScrollBarEnabled(false);
            listView.setDividerHeight(0);
            mListViews.add(listView);
            layout.addView(listView, layoutParams2);


            // Each code value adds one spring to the chain, in order. Its listener moves that
            // value's box vertically, so the chain's staggered motion shows as boxes arriving one
            // by one.
            springChain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    layout.setTranslationY((float) spring.getCurrentValue());
                }
            });
        }
        List<Spring> allSprings = springChain.getAllSprings();
        for (int i = 0; i < allSprings.size(); i++) {
            Spring spring = allSprings.get(i);
            // Every spring starts at the screen height, which places every box below the visible
            // area until the control spring is released.
            spring.setCurrentValue(ScreenUtils.getScreenSize(mContext)[1]);
        }
        if (mDisposable != null) {
            // Disposing the old interval keeps a previous run's ticks from driving the new views.
            mDisposable.dispose();
        }
        mDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!mListViews.isEmpty()) {
                        // Heights stay 0 until the first list has been laid out and its adapter
                        // measured. Each later tick retries until they are filled. Once set, they
                        // are kept across rebuilds.
                        if (mLvHeight == 0) {
                            ListView listView = mListViews.get(0);
                            mLvHeight = listView.getHeight();
                        }
                        if (mLvTotalHeight == 0) {
                            ListView listView = mListViews.get(0);
                            getTotalHeightofListView(listView);
                        }
                    }

                    // Ticks count from 0 at 500 ms, so tick n arrives at (n+1)·500 ms. Tick 3
                    // (about 2 s) swaps the banner for the number row.
                    if (aLong == 3) {
                        mLayoutStarts.setVisibility(View.GONE);
                        mLayoutNumbers.setVisibility(View.VISIBLE);
                    }
                    if (aLong == 4) {
                        // At tick 4, the first spring becomes the control spring and its end value
                        // is set to 0. The chain then pulls every box up to its laid-out position
                        // in sequence.
                        springChain.setControlSpringIndex(0);
                        springChain.getControlSpring().setEndValue(0);
                    }

                    if (aLong == 6) {
                        mSpeedList.clear();
                        mDrawAnimationTime = System.currentTimeMillis();
                        for (int i = 0; i < mListViews.size(); i++) {
                            ListView listView = mListViews.get(i);
                            // Durations grow by about 2 s per slot. Slots 0 and 1 both get 4022
                            // ms, and slots 2, 3 and 4 get 6022, 8022 and 10022 ms.
                            int speed = 1000 * (i + 1) * 2 + 22;
                            if (i == 0) {
                                speed = 1000 * (i + 2) * 2 + 22;
                            }
                            mSpeedList.add(speed);
                            // The distance is the summed item height plus the visible height,
                            // which is more than the content, so the scroll runs until it stops at
                            // the bottom of the list.
                            listView.smoothScrollBy(mLvTotalHeight + mLvHeight, speed);
                        }
                    }
                    // Tick 20 arrives at about 10.5 s and ends the draw.
                    if (aLong >= 20) {
                        mDisposable.dispose();
                        dismiss();
                    }
                });
    }

    /**
     * This measures each adapter view with unspecified size and adds up the measured heights into
     * mLvTotalHeight. If there is no adapter, the total stays 0 and the next tick tries again.
     */
    private void getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return;
        }
        mLvTotalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mLvTotalHeight += mView.getMeasuredHeight();
        }
    }
}
