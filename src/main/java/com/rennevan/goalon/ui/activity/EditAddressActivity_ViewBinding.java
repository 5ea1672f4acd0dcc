/*
 * Looks up the address-editing screen's views by id, stores them in EditAddressActivity's fields,
 * and sends clicks on six views to the activity's single viewClick handler. unbind undoes all of
 * this. The constructor searches a source view, which is the window's decor view by default. For
 * each clickable view it also keeps a private reference so unbind can remove the listener later.
 * unbind works only once: a second call throws because target has already been cleared.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private EditAddressActivity target;

  /**
   * These private View fields hold each view that received a click listener, so unbind can still
   * detach the listener after the activity's own field is nulled. The save button has no field on
   * the activity, so saveAddressView is its only stored reference.
   */
  private View backView;

  private View countryView;

  private View cityView;

  private View defaultAddressView;

  private View deleteView;

  private View saveAddressView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The decor view is the search root, so every id must exist in the activity's current content.
    // The activity must therefore call setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing, and uses the description
    // string in the message. castView then checks the type. A layout change that turns this into
    // something other than an ImageView therefore fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack' and method 'viewClick'");
    target.exchangeRecordBtnBack = Utils.castView(view, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack'", ImageView.class);
    backView = view;
    // Every listener in this class forwards the clicked view to viewClick, so the activity tells
    // buttons apart by id. The debouncing base class drops a click that arrives while an earlier
    // click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Views bound only as fields use the combined find-and-cast helper, because no listener
    // reference needs to be kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWaring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tvWaring'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'viewClick'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'viewClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    target.llEditAddress = Utils.findRequiredViewAsType(source, R.id.ll_edit_address, "field 'llEditAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_default_address, "field 'ivSelectDefaultAddress' and method 'viewClick'");
    target.ivSelectDefaultAddress = Utils.castView(view, R.id.iv_select_default_address, "field 'ivSelectDefaultAddress'", ImageView.class);
    defaultAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.ivCountryArrow = Utils.findRequiredViewAsType(source, R.id.iv_country_arrow, "field 'ivCountryArrow'", ImageView.class);
    target.ivCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'ivCityArrow'", ImageView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'viewClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The save button is looked up only for its click, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_save_address, "method 'viewClick'");
    saveAddressView = view;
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
    EditAddressActivity target = this.target;
    // The method copies target to a local and then clears the field, so a second unbind fails
    // immediately instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null, so such code must run
    // before unbind or check for null.
    target.exchangeRecordBtnBack = null;
    target.tvTitle = null;
    target.tvWaring = null;
    target.tvCountry = null;
    target.rlCountry = null;
    target.tvCity = null;
    target.rlCity = null;
    target.llEditAddress = null;
    target.ivSelectDefaultAddress = null;
    target.etName = null;
    target.tvCode = null;
    target.etMobile = null;
    target.etArea = null;
    target.ivCountryArrow = null;
    target.ivCityArrow = null;
    target.llDefault = null;
    target.tvDelete = null;

    // Each anonymous listener captures target. Removing the listeners through the saved views
    // stops the view tree from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    defaultAddressView.setOnClickListener(null);
    defaultAddressView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
  }
}
