/*
 * Shows a screenshot, passed as a file path in the launching intent, in a full-screen layout and
 * lets the user cancel, post it to Facebook or send it to another app. onCreate sizes the visible
 * and hidden layouts from the screen height and loads the image into both image views. It reloads
 * the image after two seconds and again after four. Each share button renders the hidden layout to
 * a bitmap with loadBitmapFromView. The Facebook button passes that bitmap to ShareDialog; the
 * other button writes it to a PNG, sends it through ACTION_SEND and then requests a share reward.
 * Facebook results reach the registered callback only because onActivityResult forwards them to
 * the CallbackManager created in initFacebookShare.
 */
package com.rennevan.goalon.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.ScreenShotr.ScreenShotManager;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 说明:对外分享 Activity
 */
public class ScreenShotShareActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller passes the screenshot file path; onCreate finishes
     * at once when it is missing or empty.
     */
    public static final String ACTION_PATH = "ACTION_PATH";
    @BindView(R.id.dialog_screen_shot_layout_main)
    RelativeLayout dialogScreenShotLayout;
    @BindView(R.id.dialog_screen_shot_share_layout_show_main)
    LinearLayout dialogScreenShotShareLayoutShowMain;
    @BindView(R.id.dialog_screen_shot_share_iv_show)
    ImageView dialogScreenShotShareIv;
    @BindView(R.id.dialog_screen_shot_share_layout_show)
    RelativeLayout dialogScreenShotShareLayout;
    @BindView(R.id.dialog_screen_share_bottom_layout_show)
    LinearLayout dialogScreenShareBottomLayout;
    @BindView(R.id.dialog_screen_shot_share_iv_hide)
    ImageView dialogScreenShotShareIvHide;
    @BindView(R.id.dialog_screen_share_bottom_layout_hide)
    LinearLayout dialogScreenShareBottomLayoutHide;
    @BindView(R.id.dialog_screen_shot_share_layout_hide_main)
    LinearLayout dialogScreenShotShareLayoutHide;
    @BindView(R.id.dialog_screen_share_top_layout)
    LinearLayout dialogScreenShotShareTopLayout;

    /**
     * Screenshot path read from ACTION_PATH; the first load and each timed reload in onCreate use
     * this same file.
     */
    private String path;

    /**
     * Created in initFacebookShare and fed by onActivityResult; stays null when onCreate finishes
     * early on an empty path.
     */
    private CallbackManager mFaceBookCallbackManager;
    private ShareDialog mFaceBookShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏布局
        fullScreen(this, false);
        //取消滑动关闭界面
        getSwipeBackLayout().setEnableGesture(false);
        setContentView(R.layout.dialog_screen_shot_share);
        ButterKnife.bind(this);
        path = getIntent().getStringExtra(ACTION_PATH);
        // Without a path there is nothing to show or share, so the activity closes before the
        // Facebook setup and layout sizing run.
        if (StringUtils.isEmpty(path)) {
            finish();
            return;
        }
        //初始化 facebook 分享功能
        initFacebookShare();
        //根据 220 高度 和 常用分辨率 1334 来计算控件高度
        float realHeight = 1334f / ScreenShotManager.getHasVirtualKey(this);
        //手机高度
        int phoneHeight = BaseApplication.mScreenHeight;
        //虚拟按键高度
        int virtualBarHeight = ScreenShotManager.getVirtualBarHeight(mContext);
        // Raw screen height in pixels, taken from the second element of getRawScreenSize; it sizes
        // the hidden image and the outer layouts.
        int realScreen = ScreenUtils.getRawScreenSize(this)[1];
        //修改显示区域的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogScreenShareBottomLayoutHide.getLayoutParams();
        layoutParams.height = (int) (220 / realHeight);
        dialogScreenShareBottomLayoutHide.requestLayout();
        // The outer layout is made as tall as the raw screen plus the bottom strip, so it can hold
        // the whole hidden layout that is captured for sharing.
        dialogScreenShotLayout.getLayoutParams().height = layoutParams.height+realScreen;
        dialogScreenShotLayout.requestLayout();
        //给不隐藏图片控件设置高度
        RelativeLayout.LayoutParams layoutParamsIvHide = (RelativeLayout.LayoutParams) dialogScreenShotShareLayoutHide.getLayoutParams();
        // The hidden layout gets the same total height, with the screen image above and the bottom
        // strip below; both share buttons render this view to a bitmap.
        layoutParamsIvHide.height = layoutParams.height+realScreen;
        dialogScreenShotShareLayoutHide.requestLayout();
        //编辑图片控件高度
        RelativeLayout.LayoutParams layoutParamsShareIv = (RelativeLayout.LayoutParams) dialogScreenShotShareIv.getLayoutParams();
        // Height of the shown preview image, scaled the same way from 786; with realHeight 0.5 it
        // becomes 1572 px.
        layoutParamsShareIv.height = (int) (786 / realHeight);
        dialogScreenShotShareIv.requestLayout();
        //修改图片不显示部分高度
        LinearLayout.LayoutParams layoutParamsIvHidePic = (LinearLayout.LayoutParams) dialogScreenShotShareIvHide.getLayoutParams();
        layoutParamsIvHidePic.height = realScreen;
        dialogScreenShotShareIvHide.requestLayout();
        //显示部分高度设置为屏幕高度
        RelativeLayout.LayoutParams layoutParamsMain = (RelativeLayout.LayoutParams) dialogScreenShotShareLayoutShowMain.getLayoutParams();
        // The visible part uses the usable screen height from getScreenSize, while the hidden part
        // uses the raw height.
        layoutParamsMain.height = ScreenUtils.getScreenSize(mContext)[1];
        dialogScreenShotShareLayoutShowMain.requestLayout();
        //加载图片
        GlideUtil.setViewBackground(mContext, dialogScreenShotShareIv, path);
        GlideUtil.setViewBackground(mContext, dialogScreenShotShareIvHide, path);
        //延时重新加载图片
        Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (isDestroyed()) {
                return;
            }
            dialogScreenShotShareTopLayout.setVisibility(View.VISIBLE);
            GlideUtil.setViewBackground(mContext, dialogScreenShotShareIv, path);
            GlideUtil.setViewBackground(mContext, dialogScreenShotShareIvHide, path);

        });
        Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (isDestroyed()) {
                return;
            }
            GlideUtil.setViewBackground(mContext, dialogScreenShotShareIv, path);
            GlideUtil.setViewBackground(mContext, dialogScreenShotShareIvHide, path);
        });
    }

    @OnClick({R.id.dialog_screen_shot_share_model, R.id.dialog_screen_shot_share_fb, R.id.dialog_screen_shot_share_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_screen_shot_share_cancel:
                //取消分享
                finish();
                break;
            case R.id.dialog_screen_shot_share_fb:
                //facebook 分享 bitmapFaceBook
                Bitmap bitmapFaceBook = ScreenShotShareActivity.loadBitmapFromView(dialogScreenShotShareLayoutHide, true);
                shareFacebook(bitmapFaceBook);
                //关闭界面
                finish();
                break;
            case R.id.dialog_screen_shot_share_model:
                //其他 模式
                ScreenShotShareActivity.shareView(mContext,dialogScreenShotShareLayoutHide,true);
                //关闭界面
                finish();
                break;
        }
    }

    /**
     * 分享照片到Facebook
     */
    private void shareFacebook(Bitmap bitmapFaceBook) {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmapFaceBook)
                .build();

        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        // Opens the Facebook share UI; the outcome goes to the callback registered in
        // initFacebookShare, which only logs it.
        mFaceBookShareDialog.show(content);
    }

    /**
     * Facebook 初始化
     * 必须初始化
     */
    private void initFacebookShare() {

        // Must run before shareFacebook, which uses mFaceBookShareDialog without a null check; the
        // CallbackManager links the dialog's result to the callback below.
        mFaceBookCallbackManager = CallbackManager.Factory.create();
        mFaceBookShareDialog = new ShareDialog(this);
        mFaceBookShareDialog.registerCallback(mFaceBookCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.i("mytest", "FaceBookShare Succeed , result = " + result);
            }

            @Override
            public void onCancel() {
                Log.i("mytest", "FaceBookShare Cancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("mytest", "FaceBookShare error = " + error);
            }
        });

    }

    /**
     * facebook
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //facebook分享
        if (mFaceBookCallbackManager != null) {
            // This forwarding is what lets the ShareDialog's registered callback learn the share
            // outcome.
            mFaceBookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static Uri loadBitmapFromViewToPath(Context context, Bitmap bmp) {
        try {
            // Fixed file name, so each share overwrites the previous PNG in the app's external
            // files directory.
            File file = new File(context.getExternalFilesDir(null) + "/ShotScreen/shareBitamp.png");
            //路径不存在就创建，保证可写
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, the file is exposed as a content URI through the FileProvider
                // whose authority is the package name plus ".fileprovider"; earlier versions use a
                // plain file URI.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } else
                uri = Uri.fromFile(file);
            return uri;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after a write error; shareView treats null as nothing to share.
        return null;
    }

    /**
     * Renders a view to an immutable ARGB_8888 bitmap. It uses the drawing cache when
     * useDrawingCache is true and the cache is available, and returns null for a null view.
     */
    public static Bitmap loadBitmapFromView(View v, boolean useDrawingCache) {
        if (v == null) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap b = null;
        if (useDrawingCache)
            b = v.getDrawingCache();
        if (null == b) {
            v.setDrawingCacheEnabled(true);
            Bitmap bitmap1 = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap1);
            canvas.translate(-v.getScrollX(), -v.getScrollY());
            v.draw(canvas);
            // The fallback draws the view into a bitmap of its current size, shifted by its scroll
            // offset so the visible content lands at the origin. The view must be laid out with a
            // nonzero size, because createBitmap rejects zero dimensions.
            return bitmap1.copy(Bitmap.Config.ARGB_8888, false);
        } else {
            // Copied because the drawing cache bitmap belongs to the view and can be rebuilt or
            // recycled later.
            return b.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    /**
     * 分享到其他功能
     *
     * @param context
     * @param v
     * @param useDrawingCache
     */
    public static void shareView(Context context, View v, boolean useDrawingCache) {
        // Captures the view, then writes it to a file; a write failure yields a null URI and ends
        // the share quietly.
        Uri shareUri = loadBitmapFromViewToPath(context, loadBitmapFromView(v, useDrawingCache));
        if (shareUri == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        intent.setType("image/*");
        // Lets the receiving app read the content URI without holding a storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);

        //分享奖励
        BaseRetrofit.getTradeRetrofit().receiveShareReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(null));
    }
}
