/*
 * Connects the six view fields of a DataFragment to the views with matching ids under a given root
 * view, and clears them again on unbind. The constructor does every lookup at once. Unbind may be
 * called only once per binding object.
 */
package crazy.flashes.though.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  /**
   * Each lookup throws, naming the field, if the id is absent under source or the view is not of
   * the expected type.
   */
  @UiThread
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    target.subjectMagicIndicator = Utils.findRequiredViewAsType(source, R.id.subjectMagicIndicator, "field 'subjectMagicIndicator'", MagicIndicator.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.titleMagicIndicator = Utils.findRequiredViewAsType(source, R.id.titleMagicIndicator, "field 'titleMagicIndicator'", MagicIndicator.class);
    target.layoutMagicIndicatorBg = Utils.findRequiredViewAsType(source, R.id.layout_magicIndicator_bg, "field 'layoutMagicIndicatorBg'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    // A second unbind finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectMagicIndicator = null;
    target.ivMenu = null;
    target.titleMagicIndicator = null;
    target.layoutMagicIndicatorBg = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
