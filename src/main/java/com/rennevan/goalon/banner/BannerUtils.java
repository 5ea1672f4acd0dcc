/*
 * Builds the local path for a banner video, downloads the video in the background with resume
 * support, and fills a LinearLayout with a looping video or a Glide image for one ad.
 * initBannerView is the entry point. It plays the video when its cached file exists; otherwise it
 * starts saveBannerVideo, so the video only appears on a later call once the download has
 * finished.
 */
package com.rennevan.goalon.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.FileUtils;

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

public class BannerUtils {

    public static String getBannerVideoUrl(Context context, String url) {
        // Same naming rule as BannerManager's video cache: the URL's MD5 string without its first
        // ten characters, plus .mp4, inside VideoCacheManager's cache directory.
        String file = ImageCacheUtil.MD5Encoder.encode(url).substring(10);
        return VideoCacheManager.getDiskCacheDir(context) + "/" + file + ".mp4";
    }

    /**
     * Only existence is checked. saveBannerVideo and BannerManager.playVideoCache create this path
     * only by renaming a .tmp file whose length matched.
     */
    public static boolean bannerVideoFileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    public static void saveBannerVideo(final Context context, final String url) {
        // The download runs inside an io-scheduled Observable that never emits anything, so the
        // main-thread consumer never runs and failures are only printed.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    URL url1 = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                    String path = getBannerVideoUrl(context, url);

                    // Partial data goes to a side file; it only takes the final name once complete.
                    File cacheFile = new File(path + ".tmp");
                    // A .tmp file left by an interrupted run is kept, so its length becomes the
                    // resume offset.
                    if (!cacheFile.exists()) {
                        cacheFile.getParentFile().mkdirs();
                        cacheFile.createNewFile();
                    }
                    // 如果本地已存在部分缓存，则只从服务器端获取剩余部分
                    long localFileLength = cacheFile.length();
                    // 打开某个位置开始的连接
                    out = new FileOutputStream(cacheFile, true);
                    connection.setRequestProperty("User-Agent", "NetFox");
                    String nowRange = "bytes=" + localFileLength + "-";
                    // Asks only for the bytes after what is on disk. A 206 answer is appended; any
                    // other answer is the whole video, so the side file starts over.
                    connection.setRequestProperty("RANGE", nowRange);
                    in = connection.getInputStream();
                    // This check runs before the length test, unlike in
                    // BannerManager.playVideoCache, so a full answer truncates the file even when
                    // its length is unknown.
                    if (localFileLength > 0 && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                        out.close();
                        out = new FileOutputStream(cacheFile, false);
                        localFileLength = 0;
                    }
                    // When the length is unknown, the copy is skipped, because completeness could
                    // not be checked.
                    if (!(connection.getContentLength() == -1)) {
                        byte[] b = new byte[1024 * 4];
                        int len;
                        while ((len = in.read(b)) != -1) {
                            try{
                                out.write(b, 0, len);
                            }catch (Exception e1){
                                e1.printStackTrace();
                                if (cacheFile.exists()){
                                    FileUtils.deleteFile(cacheFile.getPath());
                                }
                            }

                        }
                        out.close();
                        // Example: 2000 bytes on disk plus a 206 answer of 3000 bytes must total
                        // 5000; otherwise the .tmp file stays for the next call to resume.
                        if (cacheFile.length() == localFileLength + connection.getContentLength()) {
                            cacheFile.renameTo(new File(path));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    if (out!=null){
                        try {
                            out.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    if (in!=null){
                        try {
                            in.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });
    }

    /**
     * height sets the height of the added view, at full width; clicks on either kind of view go to
     * ActivityJumpUtils with the ad's click type and value.
     */
    public static void initBannerView(final Context context, final AdAlertViewModel.DataBean model, LinearLayout bannerRight, int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        View.OnClickListener onClick = v -> ActivityJumpUtils.jumpOther(context, model.getClickType(), model.getClickValue());

        if (model.getType() == BannerType.AD_TYPE_VIDEO) {
            String videoUri = getBannerVideoUrl(context, model.getAdUrl());
            boolean have = bannerVideoFileExists(videoUri);
            if (have) {
                FullScreenView videoPlayer = new FullScreenView(context);
                videoPlayer.setVideoPath(videoUri);
                videoPlayer.start();
                videoPlayer.requestFocus();
                // Looping is set on the MediaPlayer passed in once the video is prepared, so it is
                // done in this listener.
                videoPlayer.setOnPreparedListener(mp -> {
                    mp.start();
                    mp.setLooping(true);
                });
                videoPlayer.setOnClickListener(onClick);
                bannerRight.addView(videoPlayer, params);
            } else {
                // Nothing is added to bannerRight on this call; the video shows on a later call
                // once the file exists.
                BannerUtils.saveBannerVideo(context, model.getAdUrl());
            }
        } else {
            // Every type other than video, including third-party ones, is treated as an image URL
            // and loaded with Glide.
            ImageView iv_banner = new ImageView(context);
            Glide
                    .with(context)
                    .load(model.getAdUrl())
                    .into(iv_banner);
            iv_banner.setOnClickListener(onClick);
            iv_banner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            bannerRight.addView(iv_banner, params);
        }
    }

}
