/*
 * Binds the name text and check icon of LanguageSwitchRvAdapter.ViewHolder from an item root and
 * releases them in unbind(). unbind() works once, since it clears the stored target before nulling
 * the two fields.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class LanguageSwitchRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageSwitchRvAdapter.ViewHolder target;

  @UiThread
  public LanguageSwitchRvAdapter$ViewHolder_ViewBinding(LanguageSwitchRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_language_name, "field 'mTvName'", TextView.class);
    // The check mark is looked up as an ImageView; a missing id or another view type fails here
    // with the field named.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_language_checkbox, "field 'checkBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSwitchRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.checkBox = null;
  }
}
