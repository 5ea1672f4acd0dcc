/*
 * Keeps the startup, home-dialog and video ad lists fetched from the server, caches startup ad
 * media ahead of time, and picks which startup ad to show next. Creating the singleton sends three
 * background requests. The startup list is compared with the previous one, saved as JSON in shared
 * preferences, and its images and mp4 files are downloaded in advance. initStartupBanner later
 * reads that saved JSON, advances the saved index and looks for an entry whose media is already
 * cached, filling the fields the getters return before it calls back. The getters return null
 * until the matching request or init step has filled them.
 */
package com.rennevan.goalon.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.utils.FileUtils;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 广告banner 管理
 *  提前下载好图片
 *  管理提前下载好的图片
 */

public class BannerManager {
    private String TAG = "BannerManager";
    /**
     * Shared-preference key for the startup list as JSON, written by setStartupBanner and read by
     * initStartupBanner.
     */
    public static final String BANNER_KEY_STARTUP_MODEL = "BANNER_KEY_STARTUP_MODEL";
    /**
     * Shared-preference key for the index of the startup ad last chosen; initStartupBanner adds
     * one to it, so the ads are shown in turn.
     */
    public static final String BANNER_KEY_STARTUP_INDEX = "BANNER_KEY_STARTUP_INDEX";
    public static final String BANNER_KEY_HOMEDIALOG_INDEX = "BANNER_KEY_HOMEDIALOG_INDEX";

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile BannerManager bannerManager;

    /******* 启动图广告相关************/
    private int mStartupIndex;
    /**
     * Chosen startup ad; set by initStartupBanner and also read by the download thread in
     * playVideoCache.
     */
    private AdAlertViewModel.DataBean mStartupBannerModel;
    /**
     * Holds the last list from the server or from preferences; setStartupBanner compares a new
     * list against it to skip repeat downloads.
     */
    private List<AdAlertViewModel.DataBean> mStartupBannerList;  //启动广告列表
    private List<AdAlertViewModel.DataBean> mHomeDialogBannerList;
    private String mStartupBannerPicUrl;  // 启动图图片url
    private Bitmap mStartupBannerImage; // 启动图图片bitmap
    private String mStartupVideoUri; //启动图 视频地址
    private int mStartupEndTime; //启动图结束时间
    private List<AdAlertViewModel.DataBean> mVideoAdList;  //视频广告列表

    /******* END ************/
    protected static RequestOptions mOptions = new RequestOptions()
            .dontTransform()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    /**
     * With the cache-only flag, a load fails instead of going to the network when the image was
     * not fetched in advance, so initStartupBanner can move on to the next ad.
     */
    protected RequestOptions mCacheOptions = new RequestOptions()
            .dontTransform()
            .onlyRetrieveFromCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    /**
     * Static and replaced by every getInstance call, so Glide loads and cache paths use the
     * context passed most recently.
     */
    private static Context mContext;

    /**
     * Each request runs on an io thread and stores its result later, so the list fields are still
     * null right after construction.
     */
    private BannerManager() {
        checkStartBanner();
        checkBannerAd();
        checkVideoAd();
    }

    /**
     * Only drops the singleton reference; the next getInstance builds a new manager and sends the
     * three requests again.
     */
    public void destroy(){
        bannerManager = null;
    }

    /**
     * The shared context is set before the null check, so callers that receive an existing
     * instance still replace it.
     */
    public static BannerManager getInstance(Context mContext) {
        BannerManager.mContext = mContext;
        if (bannerManager == null) {
            synchronized (BannerManager.class) {
                if (bannerManager == null) {
                    bannerManager =  new BannerManager();
                }
            }
        }
        return bannerManager;
    }
    //获取启动图配置信息
    public AdAlertViewModel.DataBean getStartupBannerModel() {
        return mStartupBannerModel;
    }
//获取启动图图片url
    public String getStartupBannerPicUrl() {
        return mStartupBannerPicUrl;
    }

    public String getStartupVideoUri() {
        return mStartupVideoUri;
    }
//获取启动图图片bitmap
    public Bitmap getStartupBannerImage() {
        return mStartupBannerImage;
    }
//获取启动图结束时间
    public int getStartupEndTime() {
        return mStartupEndTime;
    }

    public List<AdAlertViewModel.DataBean> getHomeDialogBannerList() {
        return mHomeDialogBannerList;
    }


    /**
     * Location 1 is the startup ad; the result goes through setStartupBanner on an io thread,
     * because observeOn is also io.
     */
    private void checkStartBanner() {
        BaseRetrofit.getInfoRetrofit().getBanner(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<AdAlertViewModel>(null) {
                    @Override
                    public void onNext(AdAlertViewModel data) {
                        // A null response or null list leaves the saved startup list untouched;
                        // only a non-null empty list clears it.
                        if (data == null || (data.getData() == null)){
                            return;
                        }

                        setStartupBanner(data.getData());
                    }
                });
    }

    /**
     * The location 2 list is only held in memory for getHomeDialogBannerList, so it lasts only as
     * long as this instance.
     */
    private void checkBannerAd() {
        BaseRetrofit.getInfoRetrofit().getBanner(2)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<AdAlertViewModel>(null) {
                    @Override
                    public void onNext(AdAlertViewModel data) {
                        if (data == null || (data.getData() == null)){
                            return;
                        }

                        mHomeDialogBannerList = data.getData();
                    }
                });
    }

    public List<AdAlertViewModel.DataBean> getVideoAdList() {
        return mVideoAdList;
    }

    /**
     * The result is only held in memory for getVideoAdList, with nothing written to preferences.
     */
    private void checkVideoAd() {
        BaseRetrofit.getInfoRetrofit().getBanner(BannerType.AD_LOCATION_VIDEO)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<AdAlertViewModel>(null) {
                    @Override
                    public void onNext(AdAlertViewModel data) {
                        if (data == null || (data.getData() == null)){
                            return;
                        }

                        mVideoAdList = data.getData();
                    }
                });
    }

    /* 初始化闪屏广告 */
    public void initStartupBanner(final InitCompleteCallback completeCallback) {
        //清空启动广告图片所有记录
        mStartupBannerImage = null;
        //获取启动图配置信息
        String banerModel = (String) BaseApplication.getSpUtil().getString(BANNER_KEY_STARTUP_MODEL, null);
        // Nothing saved yet, either on a first run or after an empty list cleared it, ends init at
        // once.
        if (StringUtils.isEmpty(banerModel)) {
            completeCallback.onInitComplete();
            return;
        }
        List<AdAlertViewModel.DataBean> modelList = BaseApplication.getGson().fromJson(banerModel, new TypeToken<List<AdAlertViewModel.DataBean>>(){}.getType());

        //没有启动图时，直接回调
        if (modelList == null || modelList.size() < 1) {
            completeCallback.onInitComplete();
            return;
        }

        // The default -1 becomes 0 after the increment. Example: three ads and a stored index of 2
        // gives 3, which wraps to 0.
        mStartupIndex = BaseApplication.getSpUtil().getInt(BannerManager.BANNER_KEY_STARTUP_INDEX, -1);
        mStartupIndex++;
        if (mStartupIndex < 0 || mStartupIndex >= modelList.size()) {
            mStartupIndex = 0;
        }

        mStartupBannerList = modelList;
        //判断是否是第三方广告
        if (mStartupBannerList.get(mStartupIndex).getType() == BannerType.AD_TYPE_GOOGLE || mStartupBannerList.get(mStartupIndex).getType() == BannerType.AD_TYPE_FACEBOOK
        || mStartupBannerList.get(mStartupIndex).getType() == BannerType.AD_TYPE_VUNGLE) {
            // Third-party ads need no local media, so this entry is taken as it is and the
            // callback runs at once on the calling thread.
            mStartupBannerModel = mStartupBannerList.get(mStartupIndex);
            mStartupBannerPicUrl = mStartupBannerModel.getAdUrl();
            mStartupEndTime = mStartupBannerModel.getEndTime();
            BaseApplication.getSpUtil().putInt(BANNER_KEY_STARTUP_INDEX, mStartupIndex);

            if (completeCallback != null) {
                completeCallback.onInitComplete();
            }
        }else if (mStartupBannerList.get(mStartupIndex).getAdUrl().endsWith(".gif")) {
            //判断是否是gif
            mStartupBannerModel = mStartupBannerList.get(mStartupIndex);
            // A gif is handed over by URL only, with no bitmap decoded here, and its index is
            // saved at once.
            mStartupBannerPicUrl = mStartupBannerModel.getAdUrl();
            mStartupEndTime = mStartupBannerModel.getEndTime();
            BaseApplication.getSpUtil().putInt(BANNER_KEY_STARTUP_INDEX, mStartupIndex);
            if (completeCallback != null) {
                completeCallback.onInitComplete();
            }
        } else if (mStartupBannerList.get(mStartupIndex).getAdUrl().endsWith(".mp4")) {
            //判断是否是mp4
            final int index = mStartupIndex;
            // Starting from the advanced index and wrapping to 0, each entry's cached video file
            // is checked until one exists or a full cycle ends. Every entry is tested this way,
            // not only mp4 ones. If none is found, the model and saved index are not updated by
            // this call, and mStartupVideoUri keeps the last name tried.
            do {
                // 依次查找已缓存到本地的视频广告
                mStartupVideoUri = VideoCacheManager.getUrlCacheName(mStartupBannerList.get(mStartupIndex).getAdUrl(), mStartupBannerList.get(mStartupIndex).getEndTime());
                boolean have = FileUtils.isFileExists(mStartupVideoUri);
                if (mStartupVideoUri!=null&&have) {
                    mStartupBannerModel = mStartupBannerList.get(mStartupIndex);
                    mStartupEndTime = mStartupBannerModel.getEndTime();
                    BaseApplication.getSpUtil().putInt(BANNER_KEY_STARTUP_INDEX, mStartupIndex);
                    break;
                }


                mStartupIndex++;
                if (mStartupIndex < 0 || mStartupIndex >= this.mStartupBannerList.size()) {
                    mStartupIndex = 0;
                }
            } while(index != mStartupIndex);

            // The callback runs synchronously on the calling thread here, unlike in the bitmap
            // branch below.
            if (completeCallback != null) {
                completeCallback.onInitComplete();
            }
        } else {
            //启动图广告迭带操作
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
                    // This runs on an io thread because futureTarget.get() blocks until Glide
                    // finishes.
                    final int startIndex = mStartupIndex;
                    do {
                        // With mCacheOptions this only succeeds for images already in Glide's disk
                        // cache from checkAdvertImageLoadState; a miss throws from get(), the
                        // exception is caught, and the loop moves on.
                        FutureTarget<Bitmap> futureTarget = Glide.with(mContext)
                                .asBitmap()
                                .load(mStartupBannerList.get(mStartupIndex).getAdUrl())
                                .apply(mCacheOptions)
                                .into(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL);

                        try {
                            mStartupBannerImage = futureTarget.get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The bitmap was cleared at the start of init and is only set by a
                        // successful get(), so a non-null value means this entry's image loaded.
                        if (mStartupBannerImage != null) {
                            //设置显示密度
                            mStartupBannerImage.setDensity(2);
                            mStartupBannerModel = mStartupBannerList.get(mStartupIndex);
                            mStartupEndTime = mStartupBannerModel.getEndTime();
                            BaseApplication.getSpUtil().putInt(BANNER_KEY_STARTUP_INDEX, mStartupIndex);
                            break;
                        }

                        // The index wraps as above; after a full cycle with no cached image, the
                        // loop ends with no bitmap and the model unchanged.
                        mStartupIndex++;
                        if (mStartupIndex < 0 || mStartupIndex >= mStartupBannerList.size()) {
                            mStartupIndex = 0;
                        }

                    } while (startIndex != mStartupIndex);
                    // Emits once so the consumer calls back on the main thread whether or not an
                    // image was found.
                    emitter.onNext(1);
                    emitter.onComplete();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (completeCallback != null) {
                                completeCallback.onInitComplete();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors also finish init, so the caller is not left waiting.
                            if (completeCallback != null) {
                                completeCallback.onInitComplete();
                            }
                        }
                    });
        }

    }


    // 设置启动广告
    private void setStartupBanner(List<AdAlertViewModel.DataBean> modelList) {
        Log.e("mytest", "setStartupBanner " + modelList);
        // An empty list removes both saved keys, so the next initStartupBanner finds nothing and
        // calls back at once.
        if (modelList == null || modelList.isEmpty()) {
            BaseApplication.getSpUtil().remove(BANNER_KEY_STARTUP_MODEL);
            BaseApplication.getSpUtil().remove(BANNER_KEY_STARTUP_INDEX);
            mStartupBannerList = null;
            return;
        }

        boolean same = false;
        // Lists count as the same only when their sizes match and each position has an equal id
        // and adUrl, so a change in order counts as a change. While mStartupBannerList is null,
        // the new list is always saved.
        if (mStartupBannerList != null && modelList.size() == mStartupBannerList.size()) {
            same = true;
            for (int i = 0; i < mStartupBannerList.size(); ++i) {
                if (mStartupBannerList.get(i).getId() != modelList.get(i).getId() || !mStartupBannerList.get(i).getAdUrl().equals(modelList.get(i).getAdUrl())) {
                    same = false;
                }
            }
        }

        //如果和当前的广告是同一个 则不更新
        if (same) {
            return;
        } else {
            //如果是不同广告数据 则更新
            mStartupBannerList = modelList;
            // The list is saved before any download starts, so a later init can choose from it
            // while downloads are still running.
            BaseApplication.getSpUtil().putString(BANNER_KEY_STARTUP_MODEL, BaseApplication.getGson().toJson(modelList));
            checkAdvertImageLoadState();
        }
    }

    /**
     * 预先下载启动广告的图片和视频
     */
    private void checkAdvertImageLoadState() {
        // Entries with a null adUrl are skipped; mp4 files go to playVideoCache and every other
        // URL goes to Glide's disk cache.
        for (AdAlertViewModel.DataBean item : mStartupBannerList) {
            if (item.getAdUrl() != null) {
                if (item.getAdUrl().endsWith(".mp4")) {
                    playVideoCache(item.getAdUrl());
                } else {
                    try {
                        // The empty target only makes Glide fetch and store the file, and the
                        // bitmap itself is dropped. These options match mCacheOptions except for
                        // the cache-only flag, and the cache-only lookup in initStartupBanner
                        // depends on that.
                        Glide.with(mContext)
                                .asBitmap()
                                .load(item.getAdUrl())
                                .apply(mOptions)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each call starts its own thread and returns at once; URLs that do not end in .mp4 are
     * ignored.
     */
    private void playVideoCache(final String url) {
        if (!url.endsWith(".mp4")) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                FileOutputStream out = null;

                try {
                    URL url1 = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                    // The name is the URL's MD5 string without its first ten characters, so the
                    // same URL always maps to the same path; BannerUtils.getBannerVideoUrl uses
                    // the same rule.
                    String file = ImageCacheUtil.MD5Encoder.encode(url).substring(10);
                    String path = VideoCacheManager.getDiskCacheDir(mContext) + "/" + file + ".mp4";

                    // Partial data goes to a side file; it only takes the final name once complete.
                    File cacheFile = new File(path + ".tmp");
                    // A .tmp file left by an earlier interrupted download is kept, so the range
                    // request can resume from it.
                    if (!cacheFile.exists()) {
                        cacheFile.getParentFile().mkdirs();
                        cacheFile.createNewFile();
                    }
                    // 如果本地已存在部分缓存，则只从服务器端获取剩余部分
                    long localFileLength = cacheFile.length();
                    // 打开某个位置开始的连接
                    out = new FileOutputStream(cacheFile, true);
                    connection.setRequestProperty("User-Agent", "NetFox");
                    // Resumes after the bytes already on disk. For example, 1000000 bytes give
                    // "bytes=1000000-". The stream was opened in append mode, so a partial (206)
                    // answer is added to the end; any other answer carries the whole video and
                    // replaces the file.
                    String nowRange = "bytes=" + localFileLength + "-";
                    connection.setRequestProperty("RANGE", nowRange);
                        in = connection.getInputStream();
                        // When the length is unknown (-1), the copy is skipped, because
                        // completeness could not be checked.
                        if (!(connection.getContentLength() == -1)) {
                            if (localFileLength > 0 && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                                out.close();
                                out = new FileOutputStream(cacheFile, false);
                                localFileLength = 0;
                            }
                            byte[] b = new byte[1024 * 4];
                            int len;
                            while ((len = in.read(b)) != -1) {
                                try{
                                    out.write(b, 0, len);
                                }catch (Exception e){
                                    // A write failure deletes the partial file, so the next
                                    // attempt starts from zero; the finally block still closes
                                    // both streams.
                                    e.printStackTrace();
                                    if (cacheFile.exists()){
                                        FileUtils.deleteFile(cacheFile.getPath());
                                    }
                                    return;
                                }

                            }
                            out.close();
                            // Example: 1000000 bytes on disk and a 206 answer of 500000 bytes must
                            // leave 1500000. A short file stays as .tmp for the next resume, and a
                            // failed rename also stops here.
                            if (cacheFile.length() != localFileLength + connection.getContentLength()
                                    || !cacheFile.renameTo(new File(path))) {
                                return;
                            }
                            // Set from this background thread after the copy finishes, only when
                            // no ad was chosen yet or the chosen ad has this URL.
                            if (mStartupBannerModel == null || url.equals(mStartupBannerModel.getAdUrl())) {
                                mStartupVideoUri = path;
                            }
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
        thread.start();
    }

    public interface InitCompleteCallback {
        void onInitComplete();
    }

}
