/*
 * Butter Knife binding for the dialog. It looks up the message TextView and the two button views
 * in the inflated root and sends clicks on both buttons to onViewClicked through debouncing
 * listeners. unbind reverses all of it, and a second call to unbind throws.
 */
package crazy.flashes.though.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class UpBuySheetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind clears it and uses it to detect a repeated
   * call.
   */
  public UpBuySheetFragment target;

  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  public View confirmView;

  public View cancelView;

  @UiThread
  public UpBuySheetFragment_ViewBinding(final UpBuySheetFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id or the view is not a TextView.
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tvStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    confirmView = view;
    // A debouncing listener drops a click that arrives straight after another one, so one tap
    // cannot trigger onPurchase twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    UpBuySheetFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStr = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
