/*
 * Connects a TicketDrawActivity to its views. The two-argument constructor looks up each required
 * view by id under a root view and assigns it to the matching activity field. For eight of those
 * views it also installs a debounced click listener that forwards to the activity's single
 * onViewClicked(View), which must tell the views apart by id. This object keeps its own references
 * to those eight views so unbind() can remove the listeners later. unbind() may run only once, and
 * afterwards every bound field of the activity is null.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.GridView;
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
import com.rennevan.goalon.ui.views.VerticalTextView;

public class TicketDrawActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private TicketDrawActivity target;

  /**
   * Kept only so unbind() can detach the click listener. The activity field receives the cast
   * view, while this field holds the same object as a plain View.
   */
  private View ticketBtnDraw1View;

  private View ticketBtnDraw2View;

  private View ticketTabTv1View;

  private View ticketTabTv2View;

  private View ticketTabTv3View;

  private View luckyDrawBtnBackView;

  private View ticketDrawBtnRuleView;

  private View ticketLayoutCoinView;

  @UiThread
  public TicketDrawActivity_ViewBinding(TicketDrawActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDrawActivity_ViewBinding(final TicketDrawActivity target, View source) {
    this.target = target;

    View view;
    target.luckyDrawLayoutMain = Utils.findRequiredViewAsType(source, R.id.lucky_draw_layout_main, "field 'luckyDrawLayoutMain'", RelativeLayout.class);
    target.includeNetStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeNetStateLayout'", RelativeLayout.class);
    target.ticketMiddleLayout = Utils.findRequiredViewAsType(source, R.id.ticket_middle_layout, "field 'ticketMiddleLayout'", LinearLayout.class);
    target.stvTicketMsg = Utils.findRequiredViewAsType(source, R.id.stv_ticket_msg, "field 'stvTicketMsg'", VerticalTextView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // uncast View is also needed for the listener and for the field that unbind() uses.
    view = Utils.findRequiredView(source, R.id.ticket_btn_draw_1, "field 'ticketBtnDraw1' and method 'onViewClicked'");
    target.ticketBtnDraw1 = Utils.castView(view, R.id.ticket_btn_draw_1, "field 'ticketBtnDraw1'", TextView.class);
    ticketBtnDraw1View = view;
    // DebouncingOnClickListener drops clicks on every debounced view until a re-enable task posted
    // to the main thread runs. A fast double tap on a draw button therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call this same method with the tapped view, so the activity's
        // handling of its id decides the action.
        target.onViewClicked(clickedView);
      }
    });
    target.ticketBtnTvTip1 = Utils.findRequiredViewAsType(source, R.id.ticket_btn_tv_tip_1, "field 'ticketBtnTvTip1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_btn_draw_2, "field 'ticketBtnDraw2' and method 'onViewClicked'");
    target.ticketBtnDraw2 = Utils.castView(view, R.id.ticket_btn_draw_2, "field 'ticketBtnDraw2'", TextView.class);
    ticketBtnDraw2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ticketBtnTvTip2 = Utils.findRequiredViewAsType(source, R.id.ticket_btn_tv_tip_2, "field 'ticketBtnTvTip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_tab_tv_1, "field 'ticketTabTv1' and method 'onViewClicked'");
    target.ticketTabTv1 = Utils.castView(view, R.id.ticket_tab_tv_1, "field 'ticketTabTv1'", TextView.class);
    ticketTabTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_tab_tv_2, "field 'ticketTabTv2' and method 'onViewClicked'");
    target.ticketTabTv2 = Utils.castView(view, R.id.ticket_tab_tv_2, "field 'ticketTabTv2'", TextView.class);
    ticketTabTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_tab_tv_3, "field 'ticketTabTv3' and method 'onViewClicked'");
    target.ticketTabTv3 = Utils.castView(view, R.id.ticket_tab_tv_3, "field 'ticketTabTv3'", TextView.class);
    ticketTabTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lucky_draw_btn_back, "field 'luckyDrawBtnBack' and method 'onViewClicked'");
    target.luckyDrawBtnBack = Utils.castView(view, R.id.lucky_draw_btn_back, "field 'luckyDrawBtnBack'", ImageView.class);
    luckyDrawBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_draw_btn_rule, "field 'ticketDrawBtnRule' and method 'onViewClicked'");
    target.ticketDrawBtnRule = Utils.castView(view, R.id.ticket_draw_btn_rule, "field 'ticketDrawBtnRule'", TextView.class);
    ticketDrawBtnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ticketTvCoin = Utils.findRequiredViewAsType(source, R.id.ticket_tv_coin, "field 'ticketTvCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_layout_coin, "field 'ticketLayoutCoin' and method 'onViewClicked'");
    target.ticketLayoutCoin = Utils.castView(view, R.id.ticket_layout_coin, "field 'ticketLayoutCoin'", LinearLayout.class);
    ticketLayoutCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ticketTvTicket = Utils.findRequiredViewAsType(source, R.id.ticket_tv_ticket, "field 'ticketTvTicket'", TextView.class);
    target.ticketLayoutTicket = Utils.findRequiredViewAsType(source, R.id.ticket_layout_ticket, "field 'ticketLayoutTicket'", LinearLayout.class);
    target.ticketBottomTvTip = Utils.findRequiredViewAsType(source, R.id.ticket_bottom_tv_tip, "field 'ticketBottomTvTip'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.ticket_draw_gv, "field 'mGridView'", GridView.class);
    target.ticketIvCoin = Utils.findRequiredViewAsType(source, R.id.ticket_iv_coin, "field 'ticketIvCoin'", ImageView.class);
    target.ticketIvTicket = Utils.findRequiredViewAsType(source, R.id.ticket_iv_ticket, "field 'ticketIvTicket'", ImageView.class);
    target.mPrizeGridView = Utils.findRequiredViewAsType(source, R.id.ticket_draw_gv_prize, "field 'mPrizeGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the activity's fields below can still be cleared after
    // this.target has been reset.
    TicketDrawActivity target = this.target;
    // A second call fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor filled, so the activity no longer holds views after
    // unbinding. Activity code that reads these fields after unbind() sees null.
    target.luckyDrawLayoutMain = null;
    target.includeNetStateLayout = null;
    target.ticketMiddleLayout = null;
    target.stvTicketMsg = null;
    target.ticketBtnDraw1 = null;
    target.ticketBtnTvTip1 = null;
    target.ticketBtnDraw2 = null;
    target.ticketBtnTvTip2 = null;
    target.ticketTabTv1 = null;
    target.ticketTabTv2 = null;
    target.ticketTabTv3 = null;
    target.luckyDrawBtnBack = null;
    target.ticketDrawBtnRule = null;
    target.ticketTvCoin = null;
    target.ticketLayoutCoin = null;
    target.ticketTvTicket = null;
    target.ticketLayoutTicket = null;
    target.ticketBottomTvTip = null;
    target.mGridView = null;
    target.ticketIvCoin = null;
    target.ticketIvTicket = null;
    target.mPrizeGridView = null;

    // Listeners are detached through the stored View references, because the activity fields were
    // already nulled above. This works only because both copies were kept.
    ticketBtnDraw1View.setOnClickListener(null);
    ticketBtnDraw1View = null;
    ticketBtnDraw2View.setOnClickListener(null);
    ticketBtnDraw2View = null;
    ticketTabTv1View.setOnClickListener(null);
    ticketTabTv1View = null;
    ticketTabTv2View.setOnClickListener(null);
    ticketTabTv2View = null;
    ticketTabTv3View.setOnClickListener(null);
    ticketTabTv3View = null;
    luckyDrawBtnBackView.setOnClickListener(null);
    luckyDrawBtnBackView = null;
    ticketDrawBtnRuleView.setOnClickListener(null);
    ticketDrawBtnRuleView = null;
    ticketLayoutCoinView.setOnClickListener(null);
    ticketLayoutCoinView = null;
  }
}
