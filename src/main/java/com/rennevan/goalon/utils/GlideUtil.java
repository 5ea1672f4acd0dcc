/*
 * Wraps Glide image loading behind static helpers that send a URL, resource id or Bitmap into an
 * ImageView or into a View's background. Most helpers build a RequestOptions or transformation
 * chain, apply it, and load into the target. The host, guest and league options are created lazily
 * on first request and then shared by all later callers. User-icon options are rebuilt on every
 * call.
 */
package com.rennevan.goalon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;

public class GlideUtil {

    private static RequestOptions mIconOptions;
    private static RequestOptions mHostIconOptions;
    private static RequestOptions mGusetIconOptions;
    private static RequestOptions mLeagueIconOptions;

    /**
     * A new instance is built on every call. circleCrop clips to a circle, and the same default
     * icon covers loading, a failed load and a null URL.
     */
    public static RequestOptions getIconOptions() {
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.user_icon_normal)
                .error(R.mipmap.user_icon_normal)
                .fallback(R.mipmap.user_icon_normal);
        return options;
    }

    /**
     * No transformation is applied. Each of the three states uses the drawable id returned by
     * ResourceUtils.hcMipmap.
     */
    public static RequestOptions getIconFrameOptions() {
        final RequestOptions myOptions = new RequestOptions()
                .placeholder(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big))
                .error(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big))
                .fallback(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big));
        return myOptions;
    }

    public static RequestOptions getHostIconOptions() {
        // This is built once on the first call and then returned as one shared instance to every
        // caller, so callers must not change it in place.
        if (mHostIconOptions == null) {
            mHostIconOptions = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.host_defa_icon)
                    .error(R.mipmap.host_defa_icon)
                    .fallback(R.mipmap.host_defa_icon);
        }
        return mHostIconOptions;
    }

    public static RequestOptions getGuestIconOptions() {
        if (mGusetIconOptions == null) {
            mGusetIconOptions = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.guest_defa_icon)
                    .error(R.mipmap.guest_defa_icon)
                    .fallback(R.mipmap.guest_defa_icon);
        }
        return mGusetIconOptions;
    }

    /**
     * Unlike the host and guest options, there is no circleCrop, so league icons keep their own
     * shape.
     */
    public static RequestOptions getLeagueIconOptions() {
        if (mLeagueIconOptions == null) {
            mLeagueIconOptions = new RequestOptions()
                    .placeholder(R.mipmap.league_defa_icon)
                    .error(R.mipmap.league_defa_icon)
                    .fallback(R.mipmap.league_defa_icon);
        }
        return mLeagueIconOptions;
    }

    public static void setViewBackground(Context context, final View view, int mipmap) {
        // SimpleTarget loads at the image's original size rather than the view's size. It only
        // acts on success, so a failed load leaves the existing background unchanged.
        Glide.with(context)
                .load(ResourceUtils.hcMipmap(mipmap))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }
                });
    }

    public static void setViewBackground(Context context, final View view, String url) {
        Glide.with(context)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }
                });
    }

    public static void setImageWithCorners(Context context, ImageView iv, String url, int corners) {
        RequestOptions options = new RequestOptions();
        // RoundedCorners takes a radius in pixels, and Glide rejects a radius below 1. For
        // example, passing 0 throws instead of drawing square corners.
        options = RequestOptions.bitmapTransform(new RoundedCorners(corners));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(iv);
    }

    public static void setImageWithCenterCropCorners(Context context, ImageView iv, String url, int corners) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped area that
        // will actually be shown. If the order were reversed, the crop could trim the rounded
        // corners away.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(corners))
                .into(iv);
    }

    public static void setImageWithCorners(Context context, ImageView iv, int mipmap, int corners) {
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(corners));
        Glide.with(context)
                .load(Integer.valueOf(mipmap))
                .apply(options)
                .into(iv);
    }

    public static void setImageWithCorners(Context context, ImageView iv, Bitmap bitmap, int corners) {
        // Only this overload catches exceptions, such as a zero radius or a load started for a
        // destroyed activity. It prints them instead of letting them propagate.
        try {
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(new RoundedCorners(corners));
            Glide.with(context)
                    .load(bitmap)
                    .apply(options)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCircleImage(Context context, ImageView iv, String url) {
        // A null URL shows the fallback icon from getIconOptions.
        Glide.with(context)
                .load(url)
                .apply(getIconOptions())
                .into(iv);
    }


    public static void setImage(Context context, ImageView iv, String url) {
        // These are the same defaults as getIconOptions but without circleCrop, so the loaded
        // image keeps its original shape.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_icon_normal)
                .error(R.mipmap.user_icon_normal)
                .fallback(R.mipmap.user_icon_normal);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(iv);
    }

}
