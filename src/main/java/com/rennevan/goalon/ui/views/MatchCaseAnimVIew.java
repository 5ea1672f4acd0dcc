/*
 * Animates a rotating ball bitmap on a SurfaceView, drawn from a background thread that moves it
 * in 10 px steps toward a random target point. surfaceCreated sets a volatile flag and starts the
 * thread; surfaceDestroyed clears the flag and the loop in run ends. Callers pick a new target
 * with setNewIndex. setData supplies the match and case list that drawSomething checks before
 * calling drawSpecificBall. The view measures itself to a fixed 357×97 dp whatever the parent
 * asks.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchInfoCaseModel;

import java.util.List;
import java.util.Random;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MatchCaseAnimVIew extends SurfaceView implements  SurfaceHolder.Callback,Runnable {
    private final String TAG = "MatchCaseAnimVIew";
    private SurfaceHolder mSufaceHolder;
    private Canvas mCanvas;
    private Paint mPaint;
    /**
     * Read by the drawing thread and written by the surface callbacks, so it is volatile to let
     * the loop see the stop.
     */
    private volatile boolean mIsDrawing = false;
    private int mWidth,mHeight;
    private Bitmap mBallBimap;
    private List<MatchInfoCaseModel.CasesBeanX.CasesBean> mData;
    private MatchBetInfoModel mMatchBetInfoModel;
    /**
     * Current and target positions in pixels; mDirectionX/Y hold the per-frame step, which is +10
     * or -10 once a target is set, and 0 before that.
     */
    private int mEndX,mCurrentX;
    private int mEndY,mCurrentY;
    private int mDirectionX,mDirectionY;
    private int mCurrentRotation;
    private int mRotationDirection = -1;
    private float rotation;

    public MatchCaseAnimVIew(Context context) {
        super(context);
        initView();
    }

    public MatchCaseAnimVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchCaseAnimVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setData(List<MatchInfoCaseModel.CasesBeanX.CasesBean>data , MatchBetInfoModel matchBetInfoModel){
       mData = data;
       mMatchBetInfoModel = matchBetInfoModel;
    }

    /**
     * Picks a random target whose coordinates run from four ball widths up to one less than the
     * view size, then points each step toward it. With a 40 px ball and a 714 px width, x falls in
     * 160..713. An axis already at its target keeps its previous step, which drawSomething clamps
     * back to the target. nextInt needs the view size to exceed four ball widths, or it throws
     * IllegalArgumentException.
     */
    public void setNewIndex(){
        if (mBallBimap == null){
            return;
        }
        //最小 mBallBimap.getWidth()*4
        mEndX = new Random().nextInt(mWidth-mBallBimap.getWidth()*4) + mBallBimap.getWidth()*4;
        mEndY = new Random().nextInt(mHeight-mBallBimap.getWidth()*4)+ mBallBimap.getWidth()*4;
        Log.e(TAG, "onMeasure ,mEndX  = "+ mEndX + ", mEndY = "+ mEndY);
        if (mCurrentY > mEndY){
            mDirectionY = -10;
        }else if (mCurrentY < mEndY){
            mDirectionY = 10;
        }
        if (mCurrentX > mEndX){
            mDirectionX = -10;
        }else if (mCurrentX < mEndX){
            mDirectionX = 10;
        }
    }

    private void initView(){
        mSufaceHolder = getHolder();
        mSufaceHolder.addCallback(this);
        mBallBimap = BitmapFactory.decodeResource(getResources(), R.mipmap.word_cup_ball);
        // The size is fixed here rather than taken from layout, and onMeasure reports these
        // values.
        mWidth = AutoSizeUtils.dp2px(getContext(),357);
        mHeight = AutoSizeUtils.dp2px(getContext(),97);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#de0000"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mIsDrawing = true;
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e(TAG, "surfaceChanged ,width  = "+ width + ", height = "+ height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mIsDrawing = false;
    }

    @Override
    public void run() {
        // The loop sleeps only while the ball rests at its target, padding each frame to 50 ms;
        // while the ball moves, frames are drawn back to back.
        while(mIsDrawing){
            long start = System.currentTimeMillis();
            drawSomething();
            long end = System.currentTimeMillis();
            if (mCurrentX == mEndX && mCurrentY == mEndY) {
                try {
                    if (end - start < 50) {
                        Thread.sleep(50 - (end - start));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent constraints are ignored, so the view is always the fixed size set in initView.
        setMeasuredDimension(mWidth, mHeight);
    }

    private void drawSomething() {
        try {
            mCanvas = mSufaceHolder.lockCanvas();
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Both coordinates at zero mark the first frame: the ball is placed at a random point
            // and the target set to it, so it stays still until setNewIndex. The clamps below keep
            // it from returning to zero.
            if (mCurrentX == 0 && mCurrentY == 0) {
                mCurrentX = new Random().nextInt(mWidth - mBallBimap.getWidth() * 4)+ mBallBimap.getWidth() * 4;
                mCurrentY = new Random().nextInt(mHeight - mBallBimap.getWidth() * 4) + mBallBimap.getWidth() * 4;
                mEndX = mCurrentX;
                mEndY = mCurrentY;
            }
            mCurrentY += mDirectionY;
            mCurrentX += mDirectionX;
            // Positions stay at least four ball widths from the left and top edges, and stop at
            // the target in either direction.
            if ((mDirectionX > 0 && mCurrentX > mEndX) || (mDirectionX < 0 && mCurrentX < mEndX)){
                mCurrentX = mEndX;
            }else if(mCurrentX < mBallBimap.getWidth()*4){
                mCurrentX = mBallBimap.getWidth()*4;
            }
            if ((mDirectionY > 0 && mCurrentY > mEndY) || (mDirectionY < 0 && mCurrentY < mEndY)){
                mCurrentY = mEndY;
            } else if (mCurrentY < mBallBimap.getWidth()*4) {
                mCurrentY = mBallBimap.getWidth()*4;
            }
            Log.i(TAG, "drawSomething ,mCurrentX  = "+ mCurrentX + ", mCurrentY = "+ mCurrentY+ " , mCurrentRotation = " + rotation);
            // mCurrentRotation swings back and forth between about 0 and 360 in steps of 4. The
            // angle actually drawn, rotation, grows by a random 0 to 5.7 degrees each frame.
            if (mCurrentRotation > 360){
             mRotationDirection = -4;
            }else if (mCurrentRotation < 0){
                mRotationDirection = 4;
            }
            mCurrentRotation += mRotationDirection;
            rotation += new Random().nextInt(20)*0.3f;
            drawRotateBitmap(mCanvas,mPaint,mBallBimap, rotation, mCurrentX,mCurrentY);
            // drawSpecificBall is reached only when the match state equals 2, 8, 256 or 64 and the
            // first case carries a ball position; an empty list skips it.
            if (mMatchBetInfoModel != null && (mMatchBetInfoModel.getState() == 2 || mMatchBetInfoModel.getState() == 8 || mMatchBetInfoModel.getState() == 256 || mMatchBetInfoModel.getState() == 64)){
                if (mData.size() > 0 && mData.get(0).getDetail() !=null && mData.get(0).getDetail().getBallPosition() != null){
                   drawSpecificBall();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // The canvas is posted only if lockCanvas returned one, and because this is in finally
            // it is posted even when drawing threw.
            if (mCanvas != null) {
                mSufaceHolder.unlockCanvasAndPost(mCanvas);
            }
        }
    }
    /** 绕图片中心旋转后绘制到指定位置 */
    private void drawRotateBitmap(Canvas canvas,Paint paint, Bitmap bitmap, float rotate, float x, float y) {
        // The bitmap is moved so its centre sits on the origin, rotated, then moved to (x + half
        // width, y + half height). It therefore spins about its own centre while its unrotated
        // top-left corner lands at (x, y); for a 40 px ball at x = 200, the centre ends at 220.
        Matrix matrix = new Matrix();

        int matrixX = bitmap.getWidth() / 2;
        int matrixY = bitmap.getHeight() / 2;
        matrix.postTranslate(-matrixX, -matrixY);
        matrix.postRotate(rotate);
        matrix.postTranslate(x+matrixX, y+matrixY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private void drawSpecificBall(){

    }
}
