/*
 * Connects the five views of a RecommendedListRvAdapter row holder, including the custom download
 * progress view, to the holder's fields, and nulls them on unbind. All lookups happen once in the
 * constructor, starting from the row's root view. After unbind the binder holds no target, so
 * calling unbind again throws IllegalStateException.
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
import com.rennevan.goalon.ui.views.DownloadProgressView;

public class RecommendedListRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendedListRvAdapter.ViewHolder target;

  @UiThread
  public RecommendedListRvAdapter$ViewHolder_ViewBinding(RecommendedListRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    // The progress view is fetched as a DownloadProgressView, so the element at this id must be of
    // that type or a subclass of it, or the lookup throws.
    target.mDownloadProgress = Utils.findRequiredViewAsType(source, R.id.item_recommended_progress, "field 'mDownloadProgress'", DownloadProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedListRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvDownload = null;
    target.mDownloadProgress = null;
  }
}
