/*
 * Builds a match card from a MatchBetInfoModel, captures it as an image for sharing, then closes
 * itself. onCreate fills the card and starts loading the three icons, keeping the card background
 * almost transparent behind a loading overlay. A poller ticking every 100 ms on the main thread
 * waits until the league icon request has finished and at least 1.1 s has passed. It then restores
 * the background, posts the capture to ScreenShotShareActivity.shareView, dismisses the dialog and
 * stops polling. mLoadPicFinish is the only state shared between the Glide callback and the
 * poller, and onStop disposes the poller if the dialog stops first.
 */
package com.rennevan.goalon.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rennevan.goalon.R;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.ui.activity.ScreenShotShareActivity;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MatchShareDialog extends BaseDialog{

    @BindView(R.id.share_match_iv_league_icon)
    ImageView mIvLeagueIcon;
    @BindView(R.id.share_match_tv_league_name)
    TextView mTvLeagueName;
    @BindView(R.id.share_match_iv_host_icon)
    ImageView mIvHostIcon;
    @BindView(R.id.share_match_tv_host_name)
    TextView mTvHostName;
    @BindView(R.id.share_match_tv_time)
    TextView mTvTime;
    @BindView(R.id.share_match_tv_date)
    TextView mTvDate;
    @BindView(R.id.share_match_layout_normal)
    LinearLayout mLayoutNormal;
    @BindView(R.id.share_match_tv_score)
    TextView mTvScore;
    @BindView(R.id.share_match_tv_date_start)
    TextView mTvDateStart;
    @BindView(R.id.share_match_tv_time_start)
    TextView mTvTimeStart;
    @BindView(R.id.share_match_layout_start)
    LinearLayout mLayoutStart;
    @BindView(R.id.share_match_iv_guest_icon)
    ImageView mIvGuestIcon;
    @BindView(R.id.share_match_tv_guest_name)
    TextView mTvGuestName;
    @BindView(R.id.share_match_layout_main)
    RelativeLayout mLayoutMain;
    @BindView(R.id.include_progress_loading)
    RelativeLayout mLoadingLayout;

    @BindView(R.id.share_match_iv_live)
    ImageView mIvLive;

    private final MatchBetInfoModel mMatchBetInfoModel;
    /**
     * Set by the league icon request on success or failure, so a broken icon URL still lets the
     * capture go ahead; the host and guest icon requests never touch it.
     */
    private boolean mLoadPicFinish;
    /**
     * Ticking subscription; the poller disposes it once it hands off the capture, and onStop
     * disposes it otherwise.
     */
    private Disposable mSubscriber;

    /**
     * Optional preloaded icons; a null one makes onCreate load the matching URL from the model
     * instead.
     */
    private final Bitmap mLeagueIcon;
    private final Bitmap mHostIcon;
    private final Bitmap mGuestIcon;

    public MatchShareDialog(@NonNull Context context, MatchBetInfoModel matchBetInfoModel,Bitmap leagueIcon,Bitmap hostIcom,Bitmap guestIcon) {
        super(context);
        mMatchBetInfoModel = matchBetInfoModel;
        mLeagueIcon = leagueIcon;
        mHostIcon = hostIcom;
        mGuestIcon = guestIcon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_match);
        // Fills the @BindView fields through MatchShareDialog_ViewBinding; every view field here
        // is null until this runs.
        ButterKnife.bind(this);
        // Stays visible until the posted capture runnable hides it, just before the screenshot is
        // taken.
        mLoadingLayout.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(mLeagueIcon==null?mMatchBetInfoModel.getLeagueIcon():mLeagueIcon)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        mLoadPicFinish = true;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        mLoadPicFinish = true;
                        return false;
                    }
                })
                .apply(GlideUtil.getLeagueIconOptions())
                .into(mIvLeagueIcon);
        // No listener here, so a slow guest or host icon does not hold back the capture.
        Glide.with(mContext)
                .load(mGuestIcon==null?mMatchBetInfoModel.getGuestTeamIcon():mGuestIcon)
                .apply(GlideUtil.getGuestIconOptions())
                .into(mIvGuestIcon);
        Glide.with(mContext)
                .load(mHostIcon==null?mMatchBetInfoModel.getHomeTeamIcon():mHostIcon)
                .apply(GlideUtil.getHostIconOptions())
                .into(mIvHostIcon);

        mTvLeagueName.setText(mMatchBetInfoModel.getCompetitionName());
        mTvHostName.setText(mMatchBetInfoModel.getHomeTeamName());
        mTvGuestName.setText(mMatchBetInfoModel.getGuestTeamName());
        // State 3 shows the status text, the score and the live badge; an empty score is shown as
        // "0:0".
        if(mMatchBetInfoModel.getState() == 3){
            mTvTimeStart.setVisibility(View.VISIBLE);
            mTvTimeStart.setText(DateUtil.getTimeStatusText(mMatchBetInfoModel.getStartTime(),
                    mMatchBetInfoModel.getMatchTime(),
                    mMatchBetInfoModel.getStage()));
            mTvScore.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(mMatchBetInfoModel.getScore())){
                mTvScore.setText("0:0");
            }else {
                mTvScore.setText(mMatchBetInfoModel.getScore());
            }
            mIvLive.setVisibility(View.VISIBLE);
        }else if (mMatchBetInfoModel.getState() == 1){
            // State 1 shows the date and HH:mm together in one view, plus the score, without the
            // live badge.
            mTvDateStart.setVisibility(View.VISIBLE);
            // Match time is scaled by 1000 into milliseconds; the long literal keeps the product
            // long, so 3,000,000 becomes 3,000,000,000 without passing the int limit of
            // 2,147,483,647.
            String time_1 = DateUtil.getTimeForMatchTime(mContext, mMatchBetInfoModel.getMatchTime() * 1000L);
            String time_2 = DateUtil.getTime(mMatchBetInfoModel.getMatchTime() * 1000L, "HH:mm");
            mTvDateStart.setText(String.format("%s %s", time_1, time_2));
            mTvScore.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(mMatchBetInfoModel.getScore())){
                mTvScore.setText("0:0");
            }else {
                mTvScore.setText(mMatchBetInfoModel.getScore());
            }
        }else {
            // Any other state shows date and time in two separate views and leaves the score
            // hidden.
            mTvTime.setVisibility(View.VISIBLE);
            mTvDate.setVisibility(View.VISIBLE);
            mTvDate.setText(DateUtil.getTimeForMatchTime(mContext, mMatchBetInfoModel.getMatchTime() * 1000L));
            mTvTime.setText(DateUtil.getTime(mMatchBetInfoModel.getMatchTime() * 1000L, "HH:mm"));
        }
        // mutate() gives this view its own drawable state, so the alpha of 1 out of 255 does not
        // reach other views sharing the background; the card stays nearly invisible while it
        // loads.
        mLayoutMain.getBackground().mutate().setAlpha(1);

        // Emits l = 0, 1, 2, … every 100 ms and handles each tick on the main thread, so views can
        // be touched directly.
        mSubscriber = Observable.interval(0,100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
            // l > 10 first holds at l = 11, about 1.1 s after start, which gives the other icons
            // time to draw; if the league icon is slower, the check simply repeats on later ticks.
            if(mLoadPicFinish && l > 10){
                // While the dialog is not showing, the tick does nothing and polling goes on until
                // onStop disposes it.
                if(isShowing()){
                    // make the background opaque before taking the screenshot
                    mLayoutMain.getBackground().mutate().setAlpha(255);
                    // Posting defers the capture until the view has redrawn at full alpha and
                    // without the overlay, so the image shows the finished card.
                    mLayoutMain.post(() -> {
                        mLoadingLayout.setVisibility(View.GONE);
                        //截图分享
                        ScreenShotShareActivity.shareView((Activity) mContext,mLayoutMain,true);
                        dismiss();
                    });
                    // Disposing here stops further ticks, so the capture is posted once; the
                    // already posted runnable still runs.
                    if(mSubscriber != null){
                        mSubscriber.dispose();
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also reached after the dismiss in the capture step; disposing an already disposed
        // subscription has no further effect.
        if(mSubscriber != null){
            mSubscriber.dispose();
        }
    }
}
