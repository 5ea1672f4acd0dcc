/*
 * Resolves a video URL to a cached .mp4 file and returns the file's path only while the file
 * exists and is still fresh. getDiskCacheDir picks the cache directory. getUrlCacheName builds the
 * file name from an MD5 encoding of the URL and deletes the file once it is older than 15 days or
 * past its expiry time. The context comes from BaseApplication in a static initializer, so
 * getUrlCacheName needs no context argument.
 */
package com.rennevan.goalon.banner;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.utils.FileUtils;

import java.io.File;

public class VideoCacheManager {

    private static final String TAG = VideoCacheManager.class.getName();


    // 缓存超时 毫秒为单位
    public final static int CONFIG_CACHE_SHORT_TIMEOUT = 300000;//5mins
    public final static int CONFIG_CACHE_MEDIUM_TIMEOUT = 2*60*60*1000;//2hours
    public final static int CONFIG_CACHE_ML_TIMEOUT = 24*60*60*1000;//1day
    // 15 天缓存超时
    public final static int CONFIG_CACHE_MAX_TIMEOUT = 15*24*60*60*1000;//15days
    private static Context mContext;

    static {
        mContext = BaseApplication.getContext();
    }

    /**
     * Uses external cache when storage is mounted or not removable and the external cache dir
     * is available, otherwise internal cache.
     */
    public static String getDiskCacheDir(Context context) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            cachePath = externalCacheDir != null ? externalCacheDir.getPath() : context.getCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * 获取URL的本地路径
     */
    public static String getUrlCacheName(String url,long expireTime) {
        //url判断如果是网络资源转成本地路径
        if (null == url) {
            return null;
        }

        String newName = null;
        String file_name = getDiskCacheDir(mContext)+ "/";
        String md5Code = ImageCacheUtil.MD5Encoder.encode(url);
        // The name is the encoder output without its first ten characters, plus .mp4, placed in
        // the cache root.
        newName = file_name + md5Code.substring(10) + ".mp4";

        File file = new File(newName);
        if (!(file.exists() && file.isFile())) {
            newName = null;
        }else{
            // Age in milliseconds since the file was last written.
            long expiredTime = System.currentTimeMillis() - file.lastModified();
            Log.d(TAG, file.getAbsolutePath() + " expiredTime:" + (expiredTime / 60000) + "min");
            // 缓存超过 15 天或已过期（expireTime 为秒）则删除
            if (expiredTime > CONFIG_CACHE_MAX_TIMEOUT|| (expireTime< (System.currentTimeMillis()/1000))) {
                FileUtils.deleteFile(newName);
                newName = null;
            }
        }

        return newName;

    }
}
