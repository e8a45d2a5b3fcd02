/*
 * Fills a EmptyActivity's fields with the views of its exam screen layout: toolbar, page counter,
 * alarm icon with a Chronometer, answer sheet, collect and error buttons, the settings card and a
 * collapsing toolbar. The eight tappable views share one entry point, the activity's
 * onViewClicked. The constructor resolves every view through source, so the layout has to exist
 * before it runs. A missing id or a wrong widget class stops binding with an exception. The
 * tappable views are held in this class's own fields, so that the one allowed call to unbind can
 * detach their listeners after releasing the activity's fields.
 */
package crazy.flashes.though.ui.activity.exam.test;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import crazy.flashes.though.R;

public class EmptyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. A null value means unbind has already run, and a further unbind call
   * throws.
   */
  public EmptyActivity target;

  /**
   * Held so that unbind can still reach the back button after target.ivBack has been cleared.
   */
  public View viewIvBack;

  /**
   * Like viewIvBack, this field and the view fields below it each hold one of the views given a
   * listener in the constructor, for removal in unbind.
   */
  public View viewIvSet;

  public View viewLayoutSheet;

  public View viewLayoutCollect;

  public View viewLayoutError;

  public View viewTvAA;

  public View viewTvA;

  public View viewLayoutSetBg;

  /**
   * Runs on the UI thread. Each lookup throws IllegalStateException naming the field when source
   * lacks the id, or when the view found is not the requested class. Binding is therefore
   * all-or-nothing at the first bad view, and the fields already set stay set.
   */
  @UiThread
  public EmptyActivity_ViewBinding(final EmptyActivity target, View source) {
    this.target = target;

    // Scratch holder for each clickable view. It is looked up untyped, cast for the activity
    // field, saved for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The handler calls the captured target parameter, so the activity stays referenced by this
    // view until unbind clears the listener. DebouncingOnClickListener ignores clicks that come
    // before its posted re-enable, so two quick taps produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    viewIvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // The two views needed by this activity and not by the parse exam screen, the alarm icon and
    // the timer, are looked up before the answer sheet views.
    target.ivAlarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    // The field name and the layout id differ: mChronometer is bound to chronometer2. Renaming
    // either one has to keep this pairing.
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer2, "field 'mChronometer'", Chronometer.class);
    target.ivSheet = Utils.findRequiredViewAsType(source, R.id.iv_sheet, "field 'ivSheet'", ImageView.class);
    target.tvSheet = Utils.findRequiredViewAsType(source, R.id.tv_sheet, "field 'tvSheet'", TextView.class);
    // The answer sheet container is clickable. The icon and label inside it are bound only for
    // display.
    view = Utils.findRequiredView(source, R.id.layout_sheet, "field 'layoutSheet' and method 'onViewClicked'");
    target.layoutSheet = Utils.castView(view, R.id.layout_sheet, "field 'layoutSheet'", LinearLayout.class);
    viewLayoutSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_collect, "field 'layoutCollect' and method 'onViewClicked'");
    target.layoutCollect = Utils.castView(view, R.id.layout_collect, "field 'layoutCollect'", LinearLayout.class);
    viewLayoutCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onViewClicked'");
    target.layoutError = Utils.castView(view, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    viewLayoutError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAA and tv_A both call onViewClicked, which must branch on the view id to separate them.
    view = Utils.findRequiredView(source, R.id.tv_AA, "field 'tvAA' and method 'onViewClicked'");
    target.tvAA = Utils.castView(view, R.id.tv_AA, "field 'tvAA'", TextView.class);
    viewTvAA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_A, "field 'tvA' and method 'onViewClicked'");
    target.tvA = Utils.castView(view, R.id.tv_A, "field 'tvA'", TextView.class);
    viewTvA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutAa = Utils.findRequiredViewAsType(source, R.id.layout_aa, "field 'layoutAa'", LinearLayout.class);
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.mSwitchCompat, "field 'mSwitchCompat'", SwitchCompat.class);
    target.layoutDayModel = Utils.findRequiredViewAsType(source, R.id.layout_day_model, "field 'layoutDayModel'", LinearLayout.class);
    target.cardSet = Utils.findRequiredViewAsType(source, R.id.card_set, "field 'cardSet'", CardView.class);
    view = Utils.findRequiredView(source, R.id.layout_set_bg, "field 'layoutSetBg' and method 'onViewClicked'");
    target.layoutSetBg = Utils.castView(view, R.id.layout_set_bg, "field 'layoutSetBg'", RelativeLayout.class);
    viewLayoutSetBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSet = Utils.findRequiredViewAsType(source, R.id.layout_set, "field 'layoutSet'", CardView.class);
    // Accepts any view class, because this lookup does no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Only in this binding. It is cleared in unbind together with the other fields.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSet = null;
    target.toolbar = null;
    target.tvPageNum = null;
    target.tvPageSize = null;
    target.ivStatus = null;
    target.ivAlarm = null;
    target.mChronometer = null;
    target.ivSheet = null;
    target.tvSheet = null;
    target.layoutSheet = null;
    target.layoutTitle = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.layoutCollect = null;
    target.ivError = null;
    target.tvError = null;
    target.layoutError = null;
    target.tvAA = null;
    target.tvA = null;
    target.layoutAa = null;
    target.ivMode = null;
    target.mSwitchCompat = null;
    target.layoutDayModel = null;
    target.cardSet = null;
    target.layoutSetBg = null;
    target.layoutSet = null;
    target.view = null;
    target.collapsingToolbarLayout = null;

    // This uses the saved views, not the activity's fields, because those fields are already null
    // here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSet.setOnClickListener(null);
    viewIvSet = null;
    viewLayoutSheet.setOnClickListener(null);
    viewLayoutSheet = null;
    viewLayoutCollect.setOnClickListener(null);
    viewLayoutCollect = null;
    viewLayoutError.setOnClickListener(null);
    viewLayoutError = null;
    viewTvAA.setOnClickListener(null);
    viewTvAA = null;
    viewTvA.setOnClickListener(null);
    viewTvA = null;
    viewLayoutSetBg.setOnClickListener(null);
    viewLayoutSetBg = null;
  }
}
