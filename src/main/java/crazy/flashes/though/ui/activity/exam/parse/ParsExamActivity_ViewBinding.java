/*
 * Binds the views of the parse exam screen's layout onto the fields of a ParsExamActivity and
 * sends the clicks of eight of those views to the activity's single onViewClicked method. The
 * constructor looks every view up under source, so the layout must already be inflated, and it
 * fails at once if an id is missing or a view has the wrong class. Each clickable view is also
 * stored in a field of this class, so that unbind can later take its listener off. unbind may run
 * only once; it clears the activity's fields first and then the listeners.
 */
package crazy.flashes.though.ui.activity.exam.parse;

import android.view.View;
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

import crazy.flashes.though.R;

public class ParsExamActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and a null value here is how a second
   * unbind call is detected.
   */
  public ParsExamActivity target;

  /**
   * Kept only so that unbind can remove the click listener. The activity's own ivBack field has
   * already been set to null by that point.
   */
  public View viewIvBack;

  /**
   * This field and the view fields after it follow the same rule as viewIvBack: there is one field
   * for each view that gets a click listener in the constructor.
   */
  public View viewIvSet;

  public View viewLayoutSheet;

  public View viewLayoutCollect;

  public View viewLayoutError;

  public View viewTvAA;

  public View viewTvA;

  public View viewLayoutSetBg;

  /**
   * Must run on the UI thread. findRequiredView throws IllegalStateException, with the quoted
   * field and method text in its message, when source has no view with the id. castView and
   * findRequiredViewAsType also throw when the view is not of the expected class. So a layout that
   * lacks any of these ids cannot be bound at all.
   */
  @UiThread
  public ParsExamActivity_ViewBinding(final ParsExamActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found without a type, cast into the activity
    // field, stored for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener calls the captured target parameter, not this.target, so it keeps the activity
    // reachable until unbind removes it. DebouncingOnClickListener drops a click that comes before
    // its posted re-enable has run, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view with no click handler goes through findRequiredViewAsType, which does the lookup and
    // the type check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    viewIvSet = view;
    // Same wiring as the back button. onViewClicked receives this view and must branch on its id.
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
    target.ivSheet = Utils.findRequiredViewAsType(source, R.id.iv_sheet, "field 'ivSheet'", ImageView.class);
    target.tvSheet = Utils.findRequiredViewAsType(source, R.id.tv_sheet, "field 'tvSheet'", TextView.class);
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
    // tvAA and tv_A share onViewClicked with the other clickable views, so the handler must tell
    // them apart by view id.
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
    // Bound as a plain View with no cast, so any widget class under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ParsExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSet = null;
    target.toolbar = null;
    target.tvPageNum = null;
    target.tvPageSize = null;
    target.ivStatus = null;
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

    // Listeners are removed through this class's own fields because the activity's matching fields
    // were just set to null above.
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
