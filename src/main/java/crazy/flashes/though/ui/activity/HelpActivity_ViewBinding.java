/*
 * Connects HelpActivity's annotated fields and back button to views in the given layout. The
 * constructor finds three required views by id and assigns them to the activity, then sends clicks
 * on the back view to the activity's no-argument onViewClicked through a debouncing listener.
 * unbind clears the fields and that listener, and it may run only once.
 */
package crazy.flashes.though.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 帮助中心
 */
public class HelpActivity_ViewBinding implements Unbinder {
  public HelpActivity target;

  public View backView;

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The description text appears in the exception thrown if the layout has no mBack view.
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
    backView = view;
    // Fast repeated taps are debounced, so finish is requested once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // Copying target to a local and clearing the field makes a second unbind throw instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.magicIndicator = null;
    target.mRecyclerView = null;

    // The back view is kept only so that its listener, which refers to the activity, can be
    // removed here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
