/*
 * Binds a HomeFragment's views into the fragment's fields and attaches click handlers in the
 * constructor, then undoes both in unbind. The constructor looks up each view by resource id in
 * the given root view and casts it to the field's type. For each clickable view it also keeps the
 * view in a field of this class and installs a debouncing listener that forwards to
 * target.onViewClicked. unbind nulls the fragment's fields first, then uses the kept views to
 * detach the listeners. The constructor must run before unbind, and unbind may run only once.
 */
package crazy.flashes.though.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is what makes a second unbind
   * throw.
   */
  public HomeFragment target;

  /**
   * Kept references to each clickable view. unbind nulls the fragment's own fields before it
   * removes listeners, so it needs these. The clickable root has no fragment field at all, so its
   * field here is its only reference.
   */
  public View viewTvDay;

  public View viewTvHistory;

  public View viewTvSimulation;

  public View viewTvError;

  public View viewTvTitleName;

  public View viewIvArtBanner;

  public View viewIvMaterBanner;

  public View viewIvVipPractice;

  public View viewIvConsultant;

  public View viewLayoutVip;

  public View viewClickableRoot;

  /**
   * Must be called on the main thread. Each findRequired call throws if source has no view with
   * that id or the view is not of the named type. The quoted text only labels the field or method
   * in that error message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once with findRequiredView, cast into the
    // fragment's field, and then stored in this class's own field for unbind.
    View view;
    target.titleMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tite_magic_indicator, "field 'titleMagicIndicator'", MagicIndicator.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewTvDay = view;
    // Every clickable view forwards to the same onViewClicked, so that method has to tell them
    // apart by the view it is given. The debouncing listener drops a repeat click that arrives too
    // quickly after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter, so each listener holds the fragment until
        // unbind removes it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    viewTvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simulation, "field 'tvSimulation' and method 'onViewClicked'");
    target.tvSimulation = Utils.castView(view, R.id.tv_simulation, "field 'tvSimulation'", TextView.class);
    viewTvSimulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    viewTvError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName' and method 'onViewClicked'");
    target.tvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    viewTvTitleName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get a field but no listener, so they have no kept reference in this
    // class.
    target.tvDoTotal = Utils.findRequiredViewAsType(source, R.id.tv_do_total, "field 'tvDoTotal'", TextView.class);
    target.tvTrueRate = Utils.findRequiredViewAsType(source, R.id.tv_true_rate, "field 'tvTrueRate'", TextView.class);
    target.tvDayTotal = Utils.findRequiredViewAsType(source, R.id.tv_day_total, "field 'tvDayTotal'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_art_banner, "field 'ivIvArtBanner' and method 'onViewClicked'");
    target.ivIvArtBanner = Utils.castView(view, R.id.iv_art_banner, "field 'ivIvArtBanner'", ImageView.class);
    viewIvArtBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mater_banner, "field 'ivIvMaterBanner' and method 'onViewClicked'");
    target.ivIvMaterBanner = Utils.castView(view, R.id.iv_mater_banner, "field 'ivIvMaterBanner'", ImageView.class);
    viewIvMaterBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consultant, "field 'ivConsultant' and method 'onViewClicked'");
    target.ivConsultant = Utils.castView(view, R.id.iv_consultant, "field 'ivConsultant'", ImageView.class);
    viewIvConsultant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_practice, "field 'ivVipPractice' and method 'onViewClicked'");
    target.ivVipPractice = Utils.castView(view, R.id.iv_vip_practice, "field 'ivVipPractice'", ImageView.class);
    viewIvVipPractice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two counters are also display-only, bound without a listener.
    target.tvAllQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_all_question_count, "field 'tvAllQuestionCount'", TextView.class);
    target.tvFreeQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_free_question_count, "field 'tvFreeQuestionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'layoutVip' and method 'onViewClicked'");
    target.layoutVip = Utils.castView(view, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    viewLayoutVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root has only a click handler and no fragment field, so the error text names just the
    // method. viewClickableRoot is the one place it is held.
    view = Utils.findRequiredView(source, R.id.clickableRootView, "method 'onViewClicked'");
    viewClickableRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Takes target into a local and clears the field before any other work. A second call therefore
   * fails at once with IllegalStateException instead of touching views again. Subclasses that
   * override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set on the fragment, so the fragment no longer
    // points into the old view hierarchy.
    target.titleMagicIndicator = null;
    target.mSwipeRefreshLayout = null;
    target.tvDay = null;
    target.tvHistory = null;
    target.tvSimulation = null;
    target.tvError = null;
    target.tvTitleName = null;
    target.tvDoTotal = null;
    target.tvTrueRate = null;
    target.tvDayTotal = null;
    target.mRecyclerView = null;
    target.mNestedScrollView = null;
    target.tvMaterial = null;
    target.ivIvArtBanner = null;
    target.ivIvMaterBanner = null;
    target.ivConsultant = null;
    target.ivVipPractice = null;
    target.tvAllQuestionCount = null;
    target.tvFreeQuestionCount = null;
    target.layoutVip = null;

    // Each listener is removed before its kept view is nulled. The listeners capture the fragment,
    // so leaving them attached would keep the fragment reachable from the views.
    viewTvDay.setOnClickListener(null);
    viewTvDay = null;
    viewTvHistory.setOnClickListener(null);
    viewTvHistory = null;
    viewTvSimulation.setOnClickListener(null);
    viewTvSimulation = null;
    viewTvError.setOnClickListener(null);
    viewTvError = null;
    viewTvTitleName.setOnClickListener(null);
    viewTvTitleName = null;
    viewIvArtBanner.setOnClickListener(null);
    viewIvArtBanner = null;
    viewIvMaterBanner.setOnClickListener(null);
    viewIvMaterBanner = null;
    viewIvConsultant.setOnClickListener(null);
    viewIvConsultant = null;
    viewIvVipPractice.setOnClickListener(null);
    viewIvVipPractice = null;
    viewLayoutVip.setOnClickListener(null);
    viewLayoutVip = null;
    viewClickableRoot.setOnClickListener(null);
    viewClickableRoot = null;
  }
}
