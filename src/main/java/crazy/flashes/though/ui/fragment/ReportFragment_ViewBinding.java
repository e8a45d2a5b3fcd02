/*
 * Binds ReportFragment's RecyclerView field by id and clears it in unbind. Since target is nulled
 * first, unbind can run only once.
 */
package crazy.flashes.though.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class ReportFragment_ViewBinding implements Unbinder {
  public ReportFragment target;

  @UiThread
  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    // The only binding. A missing recycler_view id, or a view there that is not a RecyclerView,
    // makes construction throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
