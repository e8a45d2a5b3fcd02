/*
 * Hooks ConsolidateDialogFragment's iv_close, ll_practice and ll_look views to its onViewClicked
 * through debounced click listeners. No fragment fields are assigned. The views are kept only in
 * this binding, so that unbind can remove their listeners and drop the references.
 */
package crazy.flashes.though.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class ConsolidateDialogFragment_ViewBinding implements Unbinder {
    public ConsolidateDialogFragment target;

    public View closeView;
    public View confirmView;
    public View ignoreView;

    @UiThread
    public ConsolidateDialogFragment_ViewBinding(final ConsolidateDialogFragment target, View source) {
        this.target = target;

        View view;
        // The description names only the method because no field is bound here; findRequiredView
        // throws if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_practice, "method 'onViewClicked'");
        // confirmView and ignoreView hold ll_practice and ll_look, the views whose clicks lead to
        // onConfirm and onIgnore.
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_look, "method 'onViewClicked'");
        ignoreView = view;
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
        // Once target is null, any further call throws; on the first call the three listeners are
        // detached and the view references dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeView.setOnClickListener(null);
        closeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        ignoreView.setOnClickListener(null);
        ignoreView = null;
    }
}
