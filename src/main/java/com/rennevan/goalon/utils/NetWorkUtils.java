/*
 * Checks for usable network connectivity on the io scheduler and reports the result on the main
 * thread. Subclasses have the check started by their constructor and receive the outcome through
 * updateHasNetWork or updateNetWorkError; callers without a subclass pass their own success and
 * error consumers to the static variant. Both paths wrap the synchronous hasNetworkConnection test
 * in an Observable.
 */
package com.rennevan.goalon.utils;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class NetWorkUtils {

    protected NetWorkUtils(Context context) {
        hasNetWorkConnection(context);
    }

    public static void hasNetWorkConnection(Context context, Consumer<Integer> consumer, Consumer<Throwable> consumer1) {
        // Emits 1 when connected, otherwise delivers a NetworkErrorException to consumer1; after
        // an error the following onComplete has no effect.
        Observable.create((ObservableEmitter<Integer> emitter) -> {
            boolean isHasNet = hasNetworkConnection(context);
            if (!isHasNet) {
                emitter.onError(new NetworkErrorException());
            } else {
                emitter.onNext(1);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        consumer,consumer1
                );
    }

    private void hasNetWorkConnection(Context context) {
        Observable.create((ObservableEmitter<Integer> emitter) -> {
            boolean isHasNet = hasNetworkConnection(context);
            if (!isHasNet) {
                emitter.onError(new NetworkErrorException());
            } else {
                emitter.onNext(1);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        integer -> updateHasNetWork(),
                        e -> {
                            // The exception is logged here, because updateNetWorkError receives no
                            // details.
                            e.printStackTrace();
                            Log.e("mytest", "updateNetWorkError , err = " + e.getLocalizedMessage());
                            updateNetWorkError();
                        }
                );
    }

    public static boolean hasNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 23 the active network must carry the VALIDATED capability, so a network that is
        // connected but has no confirmed internet access counts as none. Older releases only need
        // the active network to be connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // marshmallow
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null) {
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    return true;
                }
            }
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }


    public abstract void updateHasNetWork();

    public abstract void updateNetWorkError();
}
