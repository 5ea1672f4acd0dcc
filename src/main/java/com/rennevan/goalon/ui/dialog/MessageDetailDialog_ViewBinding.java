/*
 * Binds MessageDetailDialog's four text views and wires both its close and confirm buttons to
 * viewClick, then undoes all of it in unbind. The button views are kept in fields so that unbind
 * can remove their click listeners.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class MessageDetailDialog_ViewBinding implements Unbinder {
  private MessageDetailDialog target;

  private View ivCloseView;

  private View ivConfirmView;

  @UiThread
  public MessageDetailDialog_ViewBinding(MessageDetailDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailDialog_ViewBinding(final MessageDetailDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // The description names the handler, so a missing button id reports which method it was bound
    // for.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'viewClick'");
    ivCloseView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'viewClick'");
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.tvContent = null;
    target.tvTime = null;

    // Clearing the listeners stops the buttons from calling into a dialog that has been unbound.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
  }
}
