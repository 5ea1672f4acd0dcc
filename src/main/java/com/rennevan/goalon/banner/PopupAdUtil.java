package com.rennevan.goalon.banner;

import android.app.Activity;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.ui.dialog.BannerDialog;

import java.util.List;

/**
 * Home screen popup ads.
 */
public class PopupAdUtil {

    /**
     * Shows a BannerDialog for each picture or video ad whose start and end times (seconds)
     * enclose the server time now. Ads from ad networks are not shown here.
     */
    public static void showPopupAd(Activity activity, List<AdAlertViewModel.DataBean> ads) {
        if (activity == null || activity.isFinishing() || ads == null) {
            return;
        }
        long now = BaseApplication.getCurrentTimeSecond();
        for (AdAlertViewModel.DataBean ad : ads) {
            boolean live = ad.getStartTime() <= now && ad.getEndTime() > now;
            boolean own = ad.getType() == BannerType.AD_TYPE_PIC || ad.getType() == BannerType.AD_TYPE_VIDEO;
            if (live && own && ad.getAdUrl() != null) {
                new BannerDialog(activity, ad).show();
            }
        }
    }
}
