/*
 * Reports a failure as either a Throwable or an HTTP code with message.
 */
package com.rennevan.goalon.impl;

public interface ThrowableCallback {
    void onException(Throwable e);

    void onHttpException(int httpCode, String errorMessage);
}
