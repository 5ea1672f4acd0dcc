/*
 * Butter Knife binding for StoreActivity. The constructor finds the tab strip, the view pager and
 * the rule button under the given root, and attaches debounced listeners to the rule and back
 * buttons, both calling onViewClicked. unbind clears the three fields and both listeners, and
 * throws on a second call.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.TransactionPagerSlidingTabStripExtends;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  private View storeBtnRuleView;

  /**
   * btn_back has no field in the activity, so this reference is the only way unbind can reach it.
   */
  private View btnBackView;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // Searches the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.store_sliding_tab, "field 'mSlidingTab'", TransactionPagerSlidingTabStripExtends.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.store_viepager, "field 'mViewPager'", ViewPager.class);
    // The rule button is both a field and a click source, so it is found untyped and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.store_btn_rule, "field 'mIvRule' and method 'onViewClicked'");
    target.mIvRule = Utils.castView(view, R.id.store_btn_rule, "field 'mIvRule'", ImageView.class);
    storeBtnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is only looked up for its listener and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // Guards against a second unbind. The target is captured in a local before the field is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.mViewPager = null;
    target.mIvRule = null;

    // Removes both listeners so these views stop referencing the activity after unbind.
    storeBtnRuleView.setOnClickListener(null);
    storeBtnRuleView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
