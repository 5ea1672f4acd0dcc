/*
 * Binds CountrySelectAdapter.ViewHolder's tvCity to the tv_city view of an item, the same id the
 * city rows use, and clears it on unbind.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class CountrySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountrySelectAdapter.ViewHolder target;

  @UiThread
  public CountrySelectAdapter$ViewHolder_ViewBinding(CountrySelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name if tv_city is missing or is not a TextView.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectAdapter.ViewHolder target = this.target;
    // Guards against a second unbind once target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
  }
}
