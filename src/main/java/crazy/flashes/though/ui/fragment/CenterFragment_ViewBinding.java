/*
 * Butter Knife binding for the profile fragment. It assigns the six display views, binds
 * iv_consultant both as a field and as a click source, and sends clicks on ten more menu views to
 * onViewClicked through debouncing listeners. Every clickable view is kept in a field so that
 * unbind can remove its listener, and unbind throws if it is called a second time.
 */
package crazy.flashes.though.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class CenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind clears it.
   */
  public CenterFragment target;

  /**
   * Same view as target.ivConsultant, kept here so its listener can be removed.
   */
  public View consultantView;

  public View msgView;

  public View collectView;

  public View reportRecordView;

  public View orderPayView;

  public View alarmRemindView;

  public View helpView;

  public View aboutUsView;

  /**
   * Bound to rl_download.
   */
  public View extraMenuView;

  public View vipView;

  public View upgradeView;

  @UiThread
  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has the wrong type.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    // iv_consultant serves as a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_consultant, "field 'ivConsultant' and method 'onViewClicked'");
    target.ivConsultant = Utils.castView(view, R.id.iv_consultant, "field 'ivConsultant'", ImageView.class);
    consultantView = view;
    // Debouncing drops a click that arrives straight after another one, so a quick double tap
    // cannot open the dialog or a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only need click handling, so they are stored as plain View objects.
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClicked'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    reportRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    orderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alarm, "method 'onViewClicked'");
    alarmRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_download, "method 'onViewClicked'");
    extraMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_banner_vip and ll_upgrade both lead to VIP handling, but onViewClicked treats each one
    // differently.
    view = Utils.findRequiredView(source, R.id.iv_banner_vip, "method 'onViewClicked'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upgrade, "method 'onViewClicked'");
    upgradeView = view;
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
    CenterFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.tvId = null;
    target.tvValidityTime = null;
    target.mNestedScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.ivVip = null;
    target.ivMsg = null;
    target.ivConsultant = null;

    // Removing each listener drops the reference from the view to the fragment held by the
    // anonymous classes above.
    consultantView.setOnClickListener(null);
    consultantView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    reportRecordView.setOnClickListener(null);
    reportRecordView = null;
    orderPayView.setOnClickListener(null);
    orderPayView = null;
    alarmRemindView.setOnClickListener(null);
    alarmRemindView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    extraMenuView.setOnClickListener(null);
    extraMenuView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
