// Stand-in for the Facebook SDK's ShareDialog: no Facebook here; it shows nothing, posts nothing,
// and tells the registered callback the share finished.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> mCallback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        mCallback = callback;
    }

    public void show(SharePhotoContent content) {
        if (mCallback != null) {
            mCallback.onSuccess(new Sharer.Result());
        }
    }
}
