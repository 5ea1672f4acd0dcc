/*
 * Connects SettingsFragment's annotated fields and its viewClick handler to the views of an
 * inflated layout. For each required id, the constructor looks up the view, casts it and assigns
 * it to the target's field. For clickable ids it also installs a DebouncingOnClickListener that
 * forwards to viewClick, and keeps the view in a private field so unbind can detach the listener
 * later. unbind clears the target's fields, removes every listener and drops its own references,
 * and it may run only once.
 */
package com.rennevan.goalon.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null means the binding has already been released.
   */
  private SettingsFragment target;

  /**
   * Each of these ten fields holds one clickable view so unbind can remove its listener. They are
   * meaningful only between construction and unbind.
   */
  private View view7f0803c4;

  private View view7f0803cd;

  private View view7f08056d;

  private View view7f08056f;

  private View view7f080572;

  private View view7f080567;

  private View view7f080562;

  private View view7f0803c1;

  private View view7f08055c;

  private View view7f080558;

  /**
   * Must run on the UI thread. A lookup fails with an exception naming the description string if a
   * required id is missing from source or has the wrong view type.
   */
  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The local view variable is reused for each clickable id: find it, cast it into the target's
    // field, remember it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_music_btn, "field 'ivMusicBtn' and method 'viewClick'");
    target.ivMusicBtn = Utils.castView(view, R.id.iv_music_btn, "field 'ivMusicBtn'", ImageView.class);
    view7f0803c4 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a quick double tap reaches viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_btn, "field 'ivSoundBtn' and method 'viewClick'");
    target.ivSoundBtn = Utils.castView(view, R.id.iv_sound_btn, "field 'ivSoundBtn'", ImageView.class);
    view7f0803cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_language, "field 'rlLanguage' and method 'viewClick'");
    target.rlLanguage = Utils.castView(view, R.id.rl_language, "field 'rlLanguage'", RelativeLayout.class);
    view7f08056d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy' and method 'viewClick'");
    target.rlPrivacyPolicy = Utils.castView(view, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
    view7f08056f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_terms_of_use, "field 'rlTermsOfUse' and method 'viewClick'");
    target.rlTermsOfUse = Utils.castView(view, R.id.rl_terms_of_use, "field 'rlTermsOfUse'", RelativeLayout.class);
    view7f080572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_us, "field 'rlContactUs' and method 'viewClick'");
    target.rlContactUs = Utils.castView(view, R.id.rl_contact_us, "field 'rlContactUs'", RelativeLayout.class);
    view7f080567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Views without a click binding are only looked up and typed; no reference to them is kept
    // here.
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_app_version, "field 'rlAppVersion' and method 'viewClick'");
    target.rlAppVersion = Utils.castView(view, R.id.rl_app_version, "field 'rlAppVersion'", RelativeLayout.class);
    view7f080562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logout, "field 'ivLogout' and method 'viewClick'");
    // Cast to TextView, the declared type of the target's field.
    target.ivLogout = Utils.castView(view, R.id.iv_logout, "field 'ivLogout'", TextView.class);
    view7f0803c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.settingTvVolume = Utils.findRequiredViewAsType(source, R.id.setting_tv_volume, "field 'settingTvVolume'", TextView.class);
    target.settingTvMusic = Utils.findRequiredViewAsType(source, R.id.setting_tv_music, "field 'settingTvMusic'", TextView.class);
    target.settingTvSound = Utils.findRequiredViewAsType(source, R.id.setting_tv_sound, "field 'settingTvSound'", TextView.class);
    target.settingTvInfo = Utils.findRequiredViewAsType(source, R.id.setting_tv_info, "field 'settingTvInfo'", TextView.class);
    target.settingTvRecommend = Utils.findRequiredViewAsType(source, R.id.setting_tv_recommend, "field 'settingTvRecommend'", TextView.class);
    target.settingTvLanguage = Utils.findRequiredViewAsType(source, R.id.setting_tv_language, "field 'settingTvLanguage'", TextView.class);
    target.settingTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.setting_tv_privacy_policy, "field 'settingTvPrivacyPolicy'", TextView.class);
    target.settingTvTermUse = Utils.findRequiredViewAsType(source, R.id.setting_tv_term_use, "field 'settingTvTermUse'", TextView.class);
    target.settingTvContact = Utils.findRequiredViewAsType(source, R.id.setting_tv_contact, "field 'settingTvContact'", TextView.class);
    target.settingTvVersion = Utils.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'settingTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommended, "field 'mLayoutAppRecommended' and method 'viewClick'");
    target.mLayoutAppRecommended = Utils.castView(view, R.id.recommended, "field 'mLayoutAppRecommended'", RelativeLayout.class);
    view7f08055c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // rate_us has a click handler but no field in the fragment, so its view is held only in
    // view7f080558 for unbind.
    view = Utils.findRequiredView(source, R.id.rate_us, "method 'viewClick'");
    view7f080558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind is caught by the check above.
    this.target = null;

    // Dropping the fragment's view references lets the destroyed view hierarchy be collected while
    // the fragment itself lives on.
    target.ivMusicBtn = null;
    target.ivSoundBtn = null;
    target.rlLanguage = null;
    target.rlPrivacyPolicy = null;
    target.rlTermsOfUse = null;
    target.rlContactUs = null;
    target.tvAppVersion = null;
    target.rlAppVersion = null;
    target.ivLogout = null;
    target.settingTvVolume = null;
    target.settingTvMusic = null;
    target.settingTvSound = null;
    target.settingTvInfo = null;
    target.settingTvRecommend = null;
    target.settingTvLanguage = null;
    target.settingTvPrivacyPolicy = null;
    target.settingTvTermUse = null;
    target.settingTvContact = null;
    target.settingTvVersion = null;
    target.mLayoutAppRecommended = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach
    // viewClick on a fragment whose view fields are now null.
    view7f0803c4.setOnClickListener(null);
    view7f0803c4 = null;
    view7f0803cd.setOnClickListener(null);
    view7f0803cd = null;
    view7f08056d.setOnClickListener(null);
    view7f08056d = null;
    view7f08056f.setOnClickListener(null);
    view7f08056f = null;
    view7f080572.setOnClickListener(null);
    view7f080572 = null;
    view7f080567.setOnClickListener(null);
    view7f080567 = null;
    view7f080562.setOnClickListener(null);
    view7f080562 = null;
    view7f0803c1.setOnClickListener(null);
    view7f0803c1 = null;
    view7f08055c.setOnClickListener(null);
    view7f08055c = null;
    view7f080558.setOnClickListener(null);
    view7f080558 = null;
  }
}
