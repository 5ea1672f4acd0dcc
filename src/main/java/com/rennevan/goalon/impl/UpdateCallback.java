/*
 * Download listener: a Long count per step, then completion or an error.
 */
package com.rennevan.goalon.impl;

public interface UpdateCallback {

    void onNext(Long downloadNum);

    void onComplete();

    void onError(Throwable e);
}
