/*
 * Base RxJava observer that turns request errors into one of two callbacks: onHttpException with a
 * code and message, or onException with a generic network-error message. onError first asks
 * NetWorkUtils about connectivity. One callback passes the throwable to progressedThrowable, and
 * the other reports NO_NETWORK_CODE with a fixed message. onSubscribe and onComplete do nothing,
 * so subclasses supply onNext and the two abstract handlers.
 */
package com.rennevan.goalon.base;

import android.util.Log;

import com.rennevan.goalon.R;
import com.rennevan.goalon.impl.ThrowableCallback;
import com.rennevan.goalon.utils.NetWorkUtils;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseParentSubscriber<T> implements Observer<T> {

    private static final String TAG = "BaseSubscriber";
    /**
     * Code passed to onHttpException by onError's second connectivity callback.
     */
    public static final int NO_NETWORK_CODE = 999999;

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public abstract void onHttpException(int code, String ms);

    public abstract void onException(Throwable e);


    @Override
    public void onError(Throwable throwable) {
        Log.i("mytest", "error = " + throwable.getMessage());
        NetWorkUtils.hasNetWorkConnection(BaseApplication.getContext(), integer -> progressedThrowable(throwable, new ThrowableCallback() {
            @Override
            public void onHttpException(int code, String ms) {
                Log.i(TAG, "onError: onHttpException , code = " + code + " , ms = " + ms);
                BaseParentSubscriber.this.onHttpException(code, ms);

            }

            @Override
            public void onException(Throwable e) {
                Log.i(TAG, "onError: onException , ms = " + throwable.getMessage());
                BaseParentSubscriber.this.onException(e);
            }
        }), e -> onHttpException(NO_NETWORK_CODE, "Internal Server Error"));
    }

    public void progressedThrowable(Throwable throwable, ThrowableCallback callback) {
        // Stops at the last throwable in the chain that still has a cause
        Throwable throwableTmp = throwable;
        Throwable current = throwable;
        // For example, a throwable A with no cause stays A, and a chain A→B→C ends with
        // throwableTmp = B.
        while (current.getCause() != null) {
            throwableTmp = current;
            current = current.getCause();
        }
        if (throwableTmp instanceof HttpException) {
            HttpException error = (HttpException) throwableTmp;
            error.code();
            try {
                // When the error body is null, neither callback is invoked.
                if (error.response().errorBody() != null) {
                    String err = error.response().errorBody().string();
                    Log.e(TAG, "code : = " + error.code());
                    Log.e(TAG, "message : = " + error.message());
                    Log.e(TAG, "err : = " + err);
                    // The body must be JSON with a numeric "code". Non-JSON text or a missing or
                    // non-numeric code throws, and the catch below then reports the HTTP status
                    // with a fixed message.
                    JSONObject jsonObject = new JSONObject(err);
                    String message = jsonObject.optString("message");
                    // Falls back to the "error" field when "message" is empty or the literal text
                    // "null".
                    if (StringUtils.isEmpty(message) || message.equals("null")) {
                        message = jsonObject.optString("error");
                    }
                    callback.onHttpException(Integer.parseInt(jsonObject.optString("code")), message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onHttpException(error.code(), "System busy,please retry later.");
            }
        } else {
            // Any other throwable is replaced by a new one carrying only the localized
            // network-error string, so its original message is not passed on.
            callback.onException(new Throwable(ResourceUtils.hcString(R.string.error_tips_network_error)));
        }
    }

    @Override
    public void onComplete() {

    }
}
