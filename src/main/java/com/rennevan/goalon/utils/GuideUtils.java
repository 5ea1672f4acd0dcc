/*
 * Drawing helpers and a button layout for the highlight areas of a guide overlay library. Each
 * draw method builds a fresh anti-aliased stroke Paint, 5 pixels wide, and outlines the given
 * highlight rectangle in white or blue as a dashed rectangle, a rounded rectangle or a circle.
 * CreateBtnOptions supplies a layout placed relative to the highlight that carries a localized
 * continue label.
 */
package com.rennevan.goalon.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.RelativeGuide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GuideUtils {

    public static void HighlightDrew(Canvas canvas, RectF rectF) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // 实线的长度为18.0f 虚线的长度为8.0f
        paint.setPathEffect(new DashPathEffect(new float[] { AutoSizeUtils.dp2px(BaseApplication.getContext(), 18.0f), AutoSizeUtils.dp2px(BaseApplication.getContext(), 8.0f) }, 0.0f));
        canvas.drawRect(rectF, paint);
    }

    public static void HighlightBlueLineDrew(Canvas canvas, RectF rectF) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#0791FF"));
        paint.setStyle(Paint.Style.STROKE);

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setStrokeWidth(5f);
        // 四个角的弧度
        canvas.drawRoundRect(rectF, AutoSizeUtils.dp2px(BaseApplication.getContext(), 5.0f), AutoSizeUtils.dp2px(BaseApplication.getContext(), 5.0f), paint);
    }

    public static void HighlightBlueCircleDrew(Canvas canvas, RectF rectF) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#0791FF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // Radius is half the rectangle's height and the width is ignored, e.g. a 200×80 rect gives
        // a circle of radius 40 centred in it, so a wide rect is not fully enclosed.
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.height() / 2, paint);
    }

    public static void HighlightWhiteCircleDrew(Canvas canvas, RectF rectF) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.height() / 2, paint);
    }

    public static RelativeGuide CreateBtnOptions() {
        // TOP|LEFT places the inflated guide_btn layout relative to the highlighted view; its text
        // is set after inflation, replacing whatever the layout holds.
        return new RelativeGuide(R.layout.guide_btn, Gravity.TOP | Gravity.LEFT) {
            @Override
            protected void onLayoutInflated(View view, Controller controller) {
                super.onLayoutInflated(view, controller);
                TextView tvGuideTxt =  view.findViewById(R.id.guide_btn);
                tvGuideTxt.setText(ResourceUtils.hcString(R.string.guide_continue));
            }
        };
    }

}
