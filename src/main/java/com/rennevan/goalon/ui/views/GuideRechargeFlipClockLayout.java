/*
 * Shows an HH:MM:SS countdown as six flip-digit views with two colon separators, built in a fixed
 * order inside this horizontal layout. The constructor reads colors, text size and background from
 * styled attributes before building the children, because every digit and colon is styled from
 * those fields. setTime splits a millisecond span into digits, paints them and starts a one-second
 * RxJava interval on the main thread that walks the digits down. When every digit reads zero, the
 * interval notifies the TimeListener and disposes itself. close stops a running countdown without
 * notifying anyone, and setTime disposes any earlier countdown, so only one runs at a time.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rennevan.goalon.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GuideRechargeFlipClockLayout extends LinearLayout {

    private int mBackgroundImageId;
    private int mTextColor;
    private int mSplitterColor;
    private float mTextSize;
    private FlipClockView mFlipHourLeft, mFlipHourRight;
    private FlipClockView mFlipMinuteLeft, mFlipMinuteRight;
    private FlipClockView mFlipSecondsLeft, mFlipSecondsRight;
    /**
     * Handle of the running one-second countdown, or null when none runs; setTime, the tick's
     * final branch and close each dispose it and clear it.
     */
    private Disposable mDisposable;
    /**
     * Callback for the moment a tick finds all six digits at zero.
     */
    public interface TimeListener{
        void onTimeOut();
    }
    private TimeListener timeListener;


    public GuideRechargeFlipClockLayout(Context context) {
        this(context, null);
    }

    public GuideRechargeFlipClockLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideRechargeFlipClockLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GuideRechargeFlipClockStyle);
        // 时钟背景
        mBackgroundImageId = a.getResourceId(0, R.mipmap.recharge_flip_clock_tiem_bg);
        // 字体颜色
        mTextColor = a.getColor(2, 0xffffffff);
        // 分隔符颜色
        mSplitterColor = a.getColor(1, 0xffffffff);
        // 字体大小
        mTextSize = a.getDimension(3, AutoSizeUtils.dp2px(context, 25));
        // The TypedArray goes back to the pool once the four values are read, so it must not be
        // used after this.
        a.recycle();

        // Must run after the fields above are set, since createFlipView and createDelimiter copy
        // the text size, colors and background from them.
        init(context);
    }


    /**
     * Children are appended in call order, so the row reads hour tens, hour units, colon, minute
     * tens, minute units, colon, second tens, second units.
     */
    private void init(Context context) {

        // 创建小时钟
        mFlipHourLeft = createFlipView(context);
        mFlipHourRight = createFlipView(context);
        createDelimiter(context);

        // 创建分钟钟
        mFlipMinuteLeft = createFlipView(context);
        mFlipMinuteRight = createFlipView(context);
        createDelimiter(context);

        // 创建秒钟
        mFlipSecondsLeft = createFlipView(context);
        mFlipSecondsRight = createFlipView(context);

    }

    /**
     * Takes a span in milliseconds, drops whole days and shows the remaining hours, minutes and
     * seconds. For example, 3,723,000 ms gives 0 days, 1 h, 2 min and 3 s and displays 01:02:03,
     * while 90,000,000 ms (25 h) shows 01:00:00. Any sub-second remainder is not shown, and each
     * call restarts the countdown from the new value.
     */
    public void setTime(long time){
        int temp = 1000;
        int second = temp;
        int minute = second * 60;
        int hour = minute * 60;
        // The day length, 86,400,000 ms, fits in an int; the products below are widened to long
        // because time is a long.
        int day = hour * 24;
        Long dat = time / day;
        Long hour1 = (time - (dat * day)) / hour;
        Long minute1 = (time -(dat * day) - (hour1 * hour)) / minute;
        Long second1 = (time - (dat * day) - (hour1 * hour) - (minute1 * minute)) / second;
        Long milliseond = time - (dat * day) - (hour1 * hour) - (minute1 * minute) - (second1 * second);
        // Each part has at most two digits (hours 0–23, minutes and seconds 0–59), so a
        // one-character string is left-padded with 0 in the branches below: 7 seconds shows as 0
        // and 7.
        char[] s2 = String.valueOf(hour1).toCharArray();
        char[] s3 = String.valueOf(minute1).toCharArray();
        char[] s4 = String.valueOf(second1).toCharArray();
        if (s4.length>1){
            mFlipSecondsLeft.setClockTime(String.valueOf(s4[0]) );
            mFlipSecondsRight.setClockTime(String.valueOf(s4[1]));
        }else{
            mFlipSecondsLeft.setClockTime(String.valueOf(0));
            mFlipSecondsRight.setClockTime(String.valueOf(s4[0]));
        }
        if (s3.length>1){
           mFlipMinuteLeft.setClockTime(String.valueOf(s3[0] ));
           mFlipMinuteRight.setClockTime(String.valueOf(s3[1]));
        }else{
            mFlipMinuteLeft.setClockTime(String.valueOf(0));
            mFlipMinuteRight.setClockTime(String.valueOf(s3[0]));
        }
        if (s2.length>1){
            mFlipHourLeft.setClockTime(String.valueOf(s2[0] ));
            mFlipHourRight.setClockTime(String.valueOf(s2[1]));
        }else{
            mFlipHourLeft.setClockTime(String.valueOf(0));
            mFlipHourRight.setClockTime(String.valueOf(s2[0]));
        }
        //确保 mDisposable 为 null
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        //只有秒默认 1s，减也是 1s
        mDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick calls smoothFlip on the lowest-order digit still above zero.
                        // It also passes every lower digit its largest clock value: 9 for units
                        // and 5 for tens of minutes or seconds, the values those positions take
                        // after a borrow.
                        if (mFlipSecondsRight.getCurrentValue() > 0) {
                            mFlipSecondsRight.smoothFlip();
                        } else if (mFlipSecondsLeft.getCurrentValue() > 0) {
                            mFlipSecondsLeft.smoothFlip();
                            mFlipSecondsRight.setInvisibleTextView(9);//重置下个位

                        } else if (mFlipMinuteRight.getCurrentValue() > 0) {
                            mFlipMinuteRight.smoothFlip();
                            mFlipSecondsLeft.setInvisibleTextView(5);//重置下个位
                            mFlipSecondsRight.setInvisibleTextView(9);//重置更下个位

                        } else if (mFlipMinuteLeft.getCurrentValue() > 0) {
                            mFlipMinuteLeft.smoothFlip();
                            mFlipMinuteRight.setInvisibleTextView(9);
                            mFlipSecondsLeft.setInvisibleTextView(5);
                            mFlipSecondsRight.setInvisibleTextView(9);
                        } else if (mFlipHourRight.getCurrentValue() >0){
                            mFlipHourRight.smoothFlip();
                            mFlipMinuteLeft.setInvisibleTextView(5);
                            mFlipMinuteRight.setInvisibleTextView(9);
                            mFlipSecondsLeft.setInvisibleTextView(5);
                            mFlipSecondsRight.setInvisibleTextView(9);
                        }else if (mFlipHourLeft.getCurrentValue() >0){
                            mFlipHourLeft.smoothFlip();
                            mFlipHourRight.setInvisibleTextView(9);
                            mFlipMinuteLeft.setInvisibleTextView(5);
                            mFlipMinuteRight.setInvisibleTextView(9);
                            mFlipSecondsLeft.setInvisibleTextView(5);
                            mFlipSecondsRight.setInvisibleTextView(9);
                        }else {
                            // Reached only when all six digits read zero; the listener is told
                            // once, and the subscription is disposed here so later ticks do not
                            // repeat the call.
                            if (timeListener != null){
                                timeListener.onTimeOut();
                            }
                            //时钟结束，销毁定时器
                            if (mDisposable != null) {
                                mDisposable.dispose();
                                mDisposable = null;
                            }
                        }
                    }
                });

    }

   /**
    * The listener is read on every tick, so it may be set before or after setTime; null means no
    * timeout callback.
    */
   public void setTimeListener(TimeListener timeListener){
        this.timeListener = timeListener;
   }

    /**
     * Leaves the digits showing where they stopped and does not call the listener; with no
     * countdown running it does nothing.
     */
    public void close(){
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * 创建翻页时钟。
     *
     * @param context 上下文
     */
    private FlipClockView createFlipView(Context context) {
        // Each digit is a fixed 23×32 dp box with a 4 dp gap on its left, added to this layout at
        // once, so call order sets its position.
        FlipClockView mClockView = new FlipClockView(context);
        mClockView.setClockTextSize(mTextSize);
        mClockView.setClockTextColor(mTextColor);
        mClockView.setClockBackgroundResource(mBackgroundImageId);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(context,23)
                , AutoSizeUtils.dp2px(context,32));
        contentLp.leftMargin = AutoSizeUtils.dp2px(context,4);
        mClockView.setLayoutParams(contentLp);
        addView(mClockView);
        return mClockView;
    }

    /**
     * 创建分割器
     *
     * @param context 上下文
     */
    private TextView createDelimiter(Context context) {
        TextView delimiterTextView = new TextView(context);
        delimiterTextView.setText(":");
        delimiterTextView.setTypeface(Typeface.DEFAULT_BOLD);
        // The size is given in pixels because mTextSize comes from getDimension or dp2px, both
        // pixel values.
        delimiterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        delimiterTextView.setTextColor(mSplitterColor);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLp.leftMargin = AutoSizeUtils.dp2px(context,4);
        // The negative top margin lifts the colon 2 dp relative to the digits.
        contentLp.topMargin = -AutoSizeUtils.dp2px(context,2);
        delimiterTextView.setLayoutParams(contentLp);
        addView(delimiterTextView);
        return delimiterTextView;
    }

}
