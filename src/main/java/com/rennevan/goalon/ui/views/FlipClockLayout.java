/*
 * Shows a countdown of days, hours, minutes and seconds as eight flip-digit cells in one
 * horizontal row, two cells per unit, and ticks it down once a second until it reaches zero. The
 * constructors build the row through init. setTime splits a millisecond duration into eight
 * digits, writes them into the cells, and starts an RxJava interval on the main thread. Each tick
 * moves the lowest nonzero cell and refills every cell below it with its top digit, the way a
 * borrow works in subtraction. mDisposable is shared by setTime, the tick that reaches all zeros,
 * and close, and each of them disposes it; a TimeListener is told when zero is reached.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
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

public class FlipClockLayout extends LinearLayout {

    /**
     * Each unit has a Left cell for its tens digit and a Right cell for its ones digit. During
     * ticking the cells themselves hold the remaining time, read back with getCurrentValue.
     */
    private FlipClockView mFlipDayLeft;
    private FlipClockView mFlipDayRight;
    private FlipClockView mFlipHourLeft;
    private FlipClockView mFlipHourRight;
    private FlipClockView mFlipMinuteLeft;
    private FlipClockView mFlipMinuteRight;
    private FlipClockView mFlipSecondsLeft;
    private FlipClockView mFlipSecondsRight;
    /**
     * The running one-second ticker, or null when none is running. It is replaced on every
     * setTime, so only one ticker drives the cells at a time.
     */
    private Disposable mDisposable;
    /**
     * The single listener, which may be null; a later setTimeListener call replaces it.
     */
    private TimeListener timeListener;

    public FlipClockLayout(Context context) {
        super(context);
        init(context);
    }

    public FlipClockLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlipClockLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here, so each instance gets the same eight cells and three unit
     * labels. LinearLayout places children left to right in the order they are added, so the order
     * of the addView calls is the visual order.
     */
    private void init(Context context) {
        // Sizes are converted from dp to pixels once here; the cells are 20 by 30 dp.
        int numberWidth = AutoSizeUtils.dp2px(context, 20);
        int numberHeight = AutoSizeUtils.dp2px(context, 30);
        int numberMarginRight = AutoSizeUtils.dp2px(context, 2);
        int numberMarTxtSize = AutoSizeUtils.dp2px(context, 30);
        float timeTxtSize = AutoSizeUtils.dp2px(context, 11);
        //天
        LayoutParams mFlipDayLeftLayoutParams = new LayoutParams(numberWidth, numberHeight);
        mFlipDayLeft = createFlipView(context);
        addView(mFlipDayLeft, mFlipDayLeftLayoutParams);
        LayoutParams mFlipDayRightLayoutParams = new LayoutParams(numberWidth, numberHeight);
        // The gap inside a pair is 2 dp and the gap after a pair is 4 dp, which separates the unit
        // groups from their labels.
        mFlipDayRightLayoutParams.setMargins(numberMarginRight, 0, numberMarginRight * 2, 0);
        mFlipDayRight = createFlipView(context);
        addView(mFlipDayRight, mFlipDayRightLayoutParams);
        // The label sits between the day pair and the hour pair and is centered vertically against
        // the taller cells. The hour and minute labels are built the same way, and the seconds
        // pair is left without a label.
        TextView day = new TextView(context);
        LayoutParams textDayParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textDayParams.gravity = Gravity.CENTER_VERTICAL;
        day.setLayoutParams(textDayParams);
        day.setTextColor(Color.BLACK);
        day.setText("天");
        day.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTxtSize);
        addView(day);
        //时
        LayoutParams mFlipHourLeftLayoutParams = new LayoutParams(numberWidth, numberHeight);
        mFlipHourLeftLayoutParams.setMargins(numberMarginRight, 0, 0, 0);
        mFlipHourLeft = createFlipView(context);
        addView(mFlipHourLeft, mFlipHourLeftLayoutParams);
        LayoutParams mFlipHourRightLayoutParams = new LayoutParams(numberWidth, numberHeight);
        mFlipHourRightLayoutParams.setMargins(numberMarginRight, 0, numberMarginRight * 2, 0);
        mFlipHourRight = createFlipView(context);
        addView(mFlipHourRight, mFlipHourRightLayoutParams);
        TextView hour = new TextView(context);
        LayoutParams textHourParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textHourParams.gravity = Gravity.CENTER_VERTICAL;
        hour.setLayoutParams(textHourParams);
        hour.setTextColor(Color.BLACK);
        hour.setText("时");
        hour.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTxtSize);
        addView(hour);
        //分
        LayoutParams mFlipMinuteLeftLayoutParams = new LayoutParams(numberWidth, numberHeight);
        mFlipMinuteLeftLayoutParams.setMargins(numberMarginRight * 2, 0, 0, 0);
        mFlipMinuteLeft = createFlipView(context);
        addView(mFlipMinuteLeft, mFlipMinuteLeftLayoutParams);
        LayoutParams mFlipMinuteRightLayoutParams = new LayoutParams(numberWidth, numberHeight);
        mFlipMinuteRightLayoutParams.setMargins(numberMarginRight, 0, numberMarginRight * 2, 0);
        mFlipMinuteRight = createFlipView(context);
        addView(mFlipMinuteRight, mFlipMinuteRightLayoutParams);
        TextView minute = new TextView(context);
        LayoutParams textMinuteParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textMinuteParams.gravity = Gravity.CENTER_VERTICAL;
        minute.setLayoutParams(textMinuteParams);
        minute.setTextColor(Color.BLACK);
        minute.setText("分");
        minute.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTxtSize);
        addView(minute);
        //秒
        LayoutParams mFlipSecondsLeftLayoutParams = new LayoutParams(numberWidth, numberHeight);
        mFlipSecondsLeftLayoutParams.setMargins(numberMarginRight * 2, 0, 0, 0);
        mFlipSecondsLeft = createFlipView(context);
        addView(mFlipSecondsLeft, mFlipSecondsLeftLayoutParams);
        LayoutParams mFlipSecondsRightLayoutParams = new LayoutParams(numberWidth, numberHeight);
        // The seconds ones cell gets no right margin because it ends the row.
        mFlipSecondsRightLayoutParams.setMargins(numberMarginRight, 0, 0, 0);
        mFlipSecondsRight = createFlipView(context);
        addView(mFlipSecondsRight, mFlipSecondsRightLayoutParams);
    }

    /**
     * The argument is read as milliseconds: the divisors below are 1,000 per second, 60,000 per
     * minute, 3,600,000 per hour and 86,400,000 per day, even though the local names are shifted
     * by one unit. Any sub-second remainder is dropped from the display.
     */
    public void setTime(long timeLongSecond) {
        final Integer millisecond = 1000;
        final Integer second = 1000 * 60;
        final Integer minute = second * 60;
        final Integer hour = minute * 24;
        // The two day cells show at most 99 days, so a longer time shows as 99 days, 23:59:59.
        timeLongSecond = Math.min(timeLongSecond, 100L * hour - millisecond);
        // Example: 90,061,500 gives day 1, leaving 3,661,500, so hourTime is 1, leaving 61,500, so
        // minuteTime is 1, leaving 1,500, so secondsTime is 1, and the display reads 01 01 01 01.
        long day = timeLongSecond / hour;
        long hourTime = (timeLongSecond - day * hour) / minute;
        long minuteTime = (timeLongSecond - day * hour - hourTime * minute) / second;
        long secondsTime = (timeLongSecond - day * hour - hourTime * minute - minuteTime * second) / millisecond;
        long millisecondTime = timeLongSecond - day * hour - hourTime * minute - minuteTime * second - secondsTime * millisecond;

        // After the clamp, days are at most 99, hours at most 23, and minutes and seconds at most
        // 59, so each string has one or two characters.
        char[] daysChars = String.valueOf(day).toCharArray();
        char[] hoursChars = String.valueOf(hourTime).toCharArray();
        char[] minutesChars = String.valueOf(minuteTime).toCharArray();
        char[] secondsChars = String.valueOf(secondsTime).toCharArray();
        char[] millisecondsChars = String.valueOf(millisecondTime).toCharArray();
        // A one-character value such as 7 is shown as 0 and 7; the tens cell is padded with 0.
        if (secondsChars.length > 1) {
            mFlipSecondsLeft.setClockTime(String.valueOf(secondsChars[0]));
            mFlipSecondsRight.setClockTime(String.valueOf(secondsChars[1]));
        } else {
            mFlipSecondsLeft.setClockTime("0");
            mFlipSecondsRight.setClockTime(String.valueOf(secondsChars[0]));
        }
        if (minutesChars.length > 1) {
            mFlipMinuteLeft.setClockTime(String.valueOf(minutesChars[0]));
            mFlipMinuteRight.setClockTime(String.valueOf(minutesChars[1]));
        } else {
            mFlipMinuteLeft.setClockTime("0");
            mFlipMinuteRight.setClockTime(String.valueOf(minutesChars[0]));
        }
        if (hoursChars.length > 1) {
            mFlipHourLeft.setClockTime(String.valueOf(hoursChars[0]));
            mFlipHourRight.setClockTime(String.valueOf(hoursChars[1]));
        } else {
            mFlipHourLeft.setClockTime("0");
            mFlipHourRight.setClockTime(String.valueOf(hoursChars[0]));
        }
        if (daysChars.length > 1) {
            mFlipDayLeft.setClockTime(String.valueOf(daysChars[0]));
            mFlipDayRight.setClockTime(String.valueOf(daysChars[1]));
        } else {
            mFlipDayLeft.setClockTime("0");
            mFlipDayRight.setClockTime(String.valueOf(daysChars[0]));
        }
        // Disposing the old ticker first stops two intervals from flipping the same cells when
        // setTime is called again.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // The first tick comes one second after subscribing, so the digits written above stay
        // visible for a full second, and mDisposable is already assigned by the time a tick may
        // need to dispose it.
        mDisposable =
                Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                try {
                                    // The checks go from seconds ones up to day tens. Only the
                                    // lowest nonzero cell moves, and every cell below it, all of
                                    // which are zero at this point, is refilled.
                                    if (mFlipSecondsRight.getCurrentValue() > 0) {
                                        mFlipSecondsRight.smoothFlip();
                                    } else if (mFlipSecondsLeft.getCurrentValue() > 0) {
                                        mFlipSecondsLeft.smoothFlip();
                                        // The refill values spell 59 for the seconds and minutes
                                        // pairs.
                                        mFlipSecondsRight.setInvisibleTextView(9);
                                    } else if (mFlipMinuteRight.getCurrentValue() > 0) {
                                        mFlipMinuteRight.smoothFlip();
                                        mFlipSecondsLeft.setInvisibleTextView(5);
                                        mFlipSecondsRight.setInvisibleTextView(9);
                                    } else if (mFlipMinuteLeft.getCurrentValue() > 0) {
                                        mFlipMinuteLeft.smoothFlip();
                                        mFlipMinuteRight.setInvisibleTextView(9);
                                        mFlipSecondsLeft.setInvisibleTextView(5);
                                        mFlipSecondsRight.setInvisibleTextView(9);
                                    } else if (mFlipHourRight.getCurrentValue() > 0) {
                                        mFlipHourRight.smoothFlip();
                                        mFlipMinuteLeft.setInvisibleTextView(5);
                                        mFlipMinuteRight.setInvisibleTextView(9);
                                        mFlipSecondsLeft.setInvisibleTextView(5);
                                        mFlipSecondsRight.setInvisibleTextView(9);
                                    } else if (mFlipHourLeft.getCurrentValue() > 0) {
                                        mFlipHourLeft.smoothFlip();
                                        // When borrowing from days below, the hour cells receive 3
                                        // and 2, not 9 and 5.
                                        mFlipHourRight.setInvisibleTextView(9);
                                        mFlipMinuteLeft.setInvisibleTextView(5);
                                        mFlipMinuteRight.setInvisibleTextView(9);
                                        mFlipSecondsLeft.setInvisibleTextView(5);
                                        mFlipSecondsRight.setInvisibleTextView(9);
                                    } else if (mFlipDayRight.getCurrentValue() > 0) {
                                        mFlipDayRight.smoothFlip();
                                        // Refilling with 2 and 3 makes the hours read 23 after a
                                        // day is borrowed.
                                        mFlipHourLeft.setInvisibleTextView(2);
                                        mFlipHourRight.setInvisibleTextView(3);
                                        mFlipMinuteLeft.setInvisibleTextView(5);
                                        mFlipMinuteRight.setInvisibleTextView(9);
                                        mFlipSecondsLeft.setInvisibleTextView(5);
                                        mFlipSecondsRight.setInvisibleTextView(9);
                                    } else if (mFlipDayLeft.getCurrentValue() > 0) {
                                        mFlipDayLeft.smoothFlip();
                                        mFlipDayRight.setInvisibleTextView(9);
                                        mFlipHourLeft.setInvisibleTextView(2);
                                        mFlipHourRight.setInvisibleTextView(3);
                                        mFlipMinuteLeft.setInvisibleTextView(5);
                                        mFlipMinuteRight.setInvisibleTextView(9);
                                        mFlipSecondsLeft.setInvisibleTextView(5);
                                        mFlipSecondsRight.setInvisibleTextView(9);
                                    } else {
                                        if (timeListener != null) timeListener.onTimeOut();
                                        if (mDisposable != null) {
                                            mDisposable.dispose();
                                            mDisposable = null;
                                        }
                                    }
                                } catch (Exception e) {
                                    // Catching here keeps an exception thrown by a cell from
                                    // reaching the subscriber and ending the interval stream.
                                    e.printStackTrace();
                                }
                            }
                        });
    }

    /**
     * The listener is read on each final tick, so it can be set before or after setTime.
     */
    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * Stops the ticker without calling the listener, and leaves the cells showing their current
     * digits. A second call does nothing because the field has already been cleared.
     */
    public void close() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Every digit cell gets 20 dp white text on the same drawable background; the size and
     * position of the cell are set by its caller's LayoutParams.
     */
    private FlipClockView createFlipView(Context context) {
        float contentSize = AutoSizeUtils.dp2px(context, 20);
        FlipClockView flipClockView = new FlipClockView(context);
        flipClockView.setClockTextSize(contentSize);
        flipClockView.setClockTextColor(Color.WHITE);
        flipClockView.setClockBackgroundResource(R.drawable.shape_4b1aab_radius_5dp);
        return flipClockView;
    }

    /**
     * Called once from the tick that finds every cell at zero, on the main thread.
     */
    public interface TimeListener {
        void onTimeOut();
    }
}
