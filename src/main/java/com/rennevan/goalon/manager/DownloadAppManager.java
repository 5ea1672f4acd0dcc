/*
 * Downloads APK files into the app cache, tracks each app's progress and state in a
 * DownloadInfoBean keyed by app id, and pushes every change to registered observers. loadApk sends
 * a Retrofit request, and a successful response is copied to cache/DownloadApk/<id>.apk on a new
 * thread through an RxJava Observable. Percent progress, completion and errors reach the main
 * thread, where they update the shared bean and notify observers. On completion it either starts
 * the package installer or posts the bean to EventBus when install permission is missing on
 * Android O+ or the Activity is destroyed. The Activity from the latest getInstance call backs
 * every path, permission check and install.
 */
package com.rennevan.goalon.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.RecommendedModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadAppManager {

    //下载信息Bean
    public class DownloadInfoBean implements Serializable {
        /**
         * Codes for state; a new bean starts at STATE_NOTLOAD because int fields default to 0.
         */
        public static final int STATE_NOTLOAD = 0;
        public static final int STATE_LOADING = 1;
        public static final int STATE_LOADSUCCEED = 2;
        public static final int STATE_ISINSTALL = 3;
        public static final int STATE_LOADPAUSE = 4;
        public static final int STATE_LOADERROR = 5;
        /**
         * Bytes expected: the response content length at first (-1 if unknown), then the bytes
         * actually written; 0 makes the length checks in getDownloadInfo and loadApk skip.
         */
        public long size;
        /**
         * Percent 0–100 from onNext, or set straight to 100 when an existing file already matches.
         */
        public long progress;
        /**
         * Set in onSubscribe so a holder of the bean can dispose the copy stream.
         */
        public Disposable disposable;
        public File file;
        public int state;
        public int id;
        public String packName;
    }

    /**
     * Overwritten by every getInstance call, so the latest Activity supplies the cache dir, the
     * permission check and startActivity.
     */
    private static Activity mContext;
    /**
     * Volatile so the instance built inside the lock is fully visible to threads doing the
     * unlocked null check.
     */
    public static volatile DownloadAppManager mDownloadAppManager;
    /**
     * A HashSet, so notification order is unspecified and each observer is held once.
     */
    Set<DownloadInfoObserver> mObserver = new HashSet<>();
    //下载memo
    private SparseArray<DownloadInfoBean> mDownloadInfoMap = new SparseArray<>();

    //当前推荐详情实体
    private RecommendedModel.DataBean mCurrentDetailAppBean;

    /**
     * Double-checked locking: the outer null check skips the lock once built, the inner one stops
     * two threads both constructing. The context is replaced even when the instance already
     * exists.
     */
    public static DownloadAppManager getInstance(Activity context) {
        mContext = context;
        if (mDownloadAppManager == null) {
            synchronized (DownloadAppManager.class) {
                if (mDownloadAppManager == null) {
                    mDownloadAppManager = new DownloadAppManager();
                }
            }
        }
        return mDownloadAppManager;
    }

    //下载信息注册监听
    public void addDownloadInfoObserver(DownloadAppManager.DownloadInfoObserver observer) {
        // Null and already registered observers are ignored.
        if (observer != null && !mObserver.contains(observer)) {
            mObserver.add(observer);
        }
    }

    //当其中一个下载状态改变时通知所有监听器
    public void notifyObserver(DownloadAppManager.DownloadInfoBean infoBean) {
        // Observers are called synchronously in turn; one that adds or removes an observer from
        // inside updateDownloadInfo would make the HashSet iterator throw
        // ConcurrentModificationException.
        Iterator<DownloadAppManager.DownloadInfoObserver> it = mObserver.iterator();
        while (it.hasNext()) {
            DownloadAppManager.DownloadInfoObserver observer = it.next();
            observer.updateDownloadInfo(infoBean);
        }
    }

    //取消下载信息监听
    public void removeDownloadObserver(DownloadAppManager.DownloadInfoObserver observer) {
        if (mObserver.contains(observer)) {
            mObserver.remove(observer);
        }
    }

    /**
     * Builds <cacheDir>/DownloadApk/<pack>.apk and creates the folder if missing; the file itself
     * is not created.
     */
    private File getApkFile(String pack) {
        String path = mContext.getCacheDir() + "/DownloadApk/" + pack + ".apk";
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    /**
     * Same layout by id: appId 42 gives <cacheDir>/DownloadApk/42.apk.
     */
    private File getApkFile(int appId) {
        String path = mContext.getCacheDir() + "/DownloadApk/" + appId + ".apk";
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    /**
     * Returns the stored bean, or a new one that is not stored, and checks that a loaded state
     * still matches the file on disk.
     */
    public DownloadInfoBean getDownloadInfo(int appId) {
        DownloadInfoBean infoBean;
        if (mDownloadInfoMap.get(appId) != null) {
            infoBean = mDownloadInfoMap.get(appId);
        } else {
            infoBean = new DownloadInfoBean();
        }
        infoBean.id = appId;

        File file = getApkFile(appId);
        if (file != null && file.exists()) {
            infoBean.file = file;
        }

        // A loaded bean falls back to not-loaded when the APK is gone or, with a known size, its
        // length differs: size 5000 with a 3000-byte file gives STATE_NOTLOAD. Only this case
        // writes to the map.
        if (infoBean.state == DownloadInfoBean.STATE_LOADSUCCEED && (!file.exists() || (infoBean.size != 0 && infoBean.size != file.length()))) {
            infoBean.state = DownloadInfoBean.STATE_NOTLOAD;
            mDownloadInfoMap.put(appId, infoBean);
        }
        return infoBean;
    }

    /**
     * Linear scan where the last bean whose packName equals pack wins; pack must not be null. With
     * no match a new bean with id 0 is checked against 0.apk.
     */
    public DownloadInfoBean getDownloadInfoForPackName(String pack) {
        DownloadInfoBean infoBean = null;
        for (int i = 0; i < mDownloadInfoMap.size(); i++) {
            DownloadInfoBean value = mDownloadInfoMap.valueAt(i);
            if (pack.equals(value.packName)) {
                infoBean = value;
            }
        }
        if (infoBean == null) {
            infoBean = new DownloadInfoBean();
        }
        File file = getApkFile(infoBean.id);
        // The bean is not put back, but a matched bean is the same object held in the map, so the
        // downgrade shows there too.
        if (infoBean.state == DownloadInfoBean.STATE_LOADSUCCEED && (!file.exists() || (infoBean.size != 0 && infoBean.size != file.length()))) {
            infoBean.state = DownloadInfoBean.STATE_NOTLOAD;
        }
        return infoBean;
    }

    /**
     * Only replaces entries whose id is already known; other ids are dropped.
     */
    public void updateDownloadInfoBean(DownloadInfoBean infoBean) {
        if (mDownloadInfoMap.get(infoBean.id) != null) {
            mDownloadInfoMap.put(infoBean.id, infoBean);
        }
    }

    /**
     * 下载对应appId的apk
     */
    public DownloadInfoBean loadApk(int appId, String gameUrl) {
        File file = getApkFile(appId);
        if (mDownloadInfoMap.get(appId) != null) {
            DownloadInfoBean infoBean = mDownloadInfoMap.get(appId);
            // A bean whose recorded size equals the file on disk, e.g. 2048 and 2048 bytes, is
            // promoted to loaded before the state test.
            if (infoBean.size != 0 && file.exists() && infoBean.size == file.length()) {
                infoBean.state = DownloadInfoBean.STATE_LOADSUCCEED;
            }
            // Returning the existing bean while loading keeps a second call from starting a
            // parallel download of the same id; not-loaded, error and other states fall through
            // and start over.
            if (infoBean.state == DownloadInfoBean.STATE_LOADSUCCEED
                    || infoBean.state == DownloadInfoBean.STATE_ISINSTALL
                    || infoBean.state == DownloadInfoBean.STATE_LOADING) {
                return infoBean;
            }
        }

        // A new bean replaces any earlier one for this id, so a holder of the old bean sees no
        // further changes.
        DownloadInfoBean downloadInfoBean = new DownloadInfoBean();
        downloadInfoBean.file = file;
        downloadInfoBean.id = appId;
        // Marked loading before the request so a repeat call during the download returns this
        // bean.
        downloadInfoBean.state = DownloadInfoBean.STATE_LOADING;
        mDownloadInfoMap.put(appId, downloadInfoBean);
        // enqueue is asynchronous: the method returns before any response, and the callbacks later
        // update this same bean.
        BaseRetrofit.getInfoRetrofit().downloadFile(gameUrl).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx response goes to the else branch as an error, without reading the
                // body.
                if (response.isSuccessful()) {
                    // The blocking stream copy runs inside an Observable subscribed on a new
                    // thread, with results observed on the main thread.
                    Observable.create(new ObservableOnSubscribe<Long>() {
                        @Override
                        public void subscribe(ObservableEmitter<Long> emitter) {
                            downloadInfoBean.state = DownloadInfoBean.STATE_LOADING;

                            InputStream in = null;
                            OutputStream out = null;
                            try {
                                byte[] data = new byte[1024];
                                int len;

                                ResponseBody body = response.body();
                                // A missing body becomes a NullPointerException error, which ends
                                // in STATE_LOADERROR.
                                if (body == null) {
                                    emitter.onError(new NullPointerException());
                                    return;
                                }
                                // contentLength is -1 when the server gives no length; then no
                                // progress is emitted and size is fixed from the byte count later.
                                long total = body.contentLength();
                                downloadInfoBean.size = total;
                                //已下载完整的文件直接视为下载成功
                                if (file.exists() && file.length() == total) {
                                    downloadInfoBean.progress = 100;
                                    downloadInfoBean.state = DownloadInfoBean.STATE_LOADSUCCEED;
                                    emitter.onComplete();
                                    return;
                                }
                                // A stale or partial file is removed and the whole body is written
                                // again; there is no resume.
                                if (file.exists()) {
                                    file.delete();
                                }
                                long sum = 0;
                                in = body.byteStream();
                                out = new FileOutputStream(file);
                                // Copies in 1024-byte chunks and emits a percent after each one,
                                // so the same value often repeats.
                                while ((len = in.read(data)) != -1) {
                                    out.write(data, 0, len);
                                    sum += len;
                                    if (total > 0) {
                                        // Float division avoids integer truncation: 512 of 2048
                                        // bytes gives 25.
                                        emitter.onNext((long) ((float) sum / total * 100));
                                    }
                                }
                                out.flush();
                                // Storing the written count makes later size-to-file checks
                                // compare against what is actually on disk.
                                downloadInfoBean.size = sum;
                                emitter.onComplete();
                            } catch (IOException e) {
                                emitter.onError(e);
                            } finally {
                                // Streams are closed on every path; a close failure is passed to
                                // onError.
                                try {
                                    if (in != null) {
                                        in.close();
                                    }
                                    if (out != null) {
                                        out.close();
                                    }
                                } catch (IOException e) {
                                    emitter.onError(e);
                                }
                            }
                        }
                    }).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Keeps the subscription on the bean before any progress
                                    // arrives.
                                    downloadInfoBean.disposable = d;
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Every failure maps to STATE_LOADERROR; the cause is not kept
                                    // on the bean.
                                    downloadInfoBean.state = DownloadInfoBean.STATE_LOADERROR;
                                    notifyObserver(downloadInfoBean);
                                }

                                @Override
                                public void onComplete() {
                                    // Also reached by the early return for an already complete
                                    // file, so that path installs too.
                                    downloadInfoBean.state = DownloadInfoBean.STATE_LOADSUCCEED;
                                    notifyObserver(downloadInfoBean);
                                    // Installation is tried only after observers have seen the
                                    // loaded state.
                                    checkIsAndroidO(mContext, downloadInfoBean);
                                }

                                @Override
                                public void onNext(Long progress) {
                                    // Progress is stored and broadcast on the main thread.
                                    downloadInfoBean.progress = progress;
                                    notifyObserver(downloadInfoBean);
                                }
                            });
                } else {
                    // HTTP error status.
                    downloadInfoBean.state = DownloadInfoBean.STATE_LOADERROR;
                    notifyObserver(downloadInfoBean);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or request failure before any response.
                downloadInfoBean.state = DownloadInfoBean.STATE_LOADERROR;
                notifyObserver(downloadInfoBean);
            }
        });
        // Returned while still loading; callers follow progress through observers or by reading
        // this bean.
        return downloadInfoBean;
    }

    /**
     * 8.0 检查是否需要跳转到设置界面权限
     *
     * @param context
     * @param infoBean
     */
    private void checkIsAndroidO(Context context, DownloadAppManager.DownloadInfoBean infoBean) {
        // Before API 26 the installer is started directly; from 26 on, REQUEST_INSTALL_PACKAGES is
        // checked first, and when not granted the bean goes to EventBus instead of installing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = ActivityCompat.checkSelfPermission(context, "android.permission.REQUEST_INSTALL_PACKAGES")
                    == PackageManager.PERMISSION_GRANTED;
            if (b) {
                installApk(infoBean);
            } else {
                EventBus.getDefault().post(infoBean);
            }
        } else {
            installApk(infoBean);
        }
    }

    private void installApk(DownloadInfoBean infoBean) {
        // With the Activity destroyed the bean is posted to EventBus rather than starting the
        // installer.
        if (mContext.isDestroyed()) {
            EventBus.getDefault().post(infoBean);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces earlier flags, so on API 24+ the next setFlags leaves only
        // FLAG_GRANT_READ_URI_PERMISSION.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", infoBean.file),
                        "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    intent.setDataAndType(Uri.fromFile(infoBean.file), "application/vnd.android.package-archive");
                    mContext.startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            intent.setDataAndType(Uri.fromFile(infoBean.file), "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        }
    }

    /**
     * loadApk calls this on the main thread for each progress step, completion and error.
     */
    public interface DownloadInfoObserver {
        void updateDownloadInfo(DownloadAppManager.DownloadInfoBean infoBean);
    }

    /**
     * Holds the recommended app being shown in detail; nothing in this class reads it.
     */
    public RecommendedModel.DataBean getCurrentDetailAppBean() {
        return mCurrentDetailAppBean;
    }

    public void setCurrentDetailAppBean(RecommendedModel.DataBean currentDetailAppBean) {
        this.mCurrentDetailAppBean = currentDetailAppBean;
    }
}
