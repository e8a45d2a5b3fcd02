/*
 * Binds SheetDialogFragment's grid, submit text and background container from the inflated view
 * tree. Debounced taps on the submit text go to the fragment's no-argument onViewClicked. The
 * submit view is kept here, so unbind can detach its listener after nulling the fragment's fields.
 */
package crazy.flashes.though.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class SheetDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind, which uses null here to detect a repeated call.
     */
    public SheetDialogFragment target;

    /**
     * The submit view, kept so unbind can remove its listener.
     */
    public View view2131231531;

    @UiThread
    public SheetDialogFragment_ViewBinding(final SheetDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mSheetRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mSheetRecyclerView'", RecyclerView.class);
        // Found first as a plain View, so the same instance is cast into tvSubmit and also given
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131231531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not passed on, because this handler takes no argument.
                target.onViewClicked();
            }
        });
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SheetDialogFragment target = this.target;
        // A second unbind throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSheetRecyclerView = null;
        target.tvSubmit = null;
        target.layoutBg = null;

        // The listener is detached before the reference is dropped, so a late tap cannot start a
        // submission.
        view2131231531.setOnClickListener(null);
        view2131231531 = null;
    }
}
