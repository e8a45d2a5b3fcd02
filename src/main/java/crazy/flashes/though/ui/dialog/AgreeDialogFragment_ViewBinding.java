/*
 * Wires AgreeDialogFragment's views to a layout. The constructor looks up tv_str, no and yes in
 * the source view, stores them in the fragment's fields and routes clicks on no and yes to the
 * fragment's onViewClicked. unbind reverses this by clearing the fragment's fields and detaching
 * both click listeners, and it can run only once per binding.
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

public class AgreeDialogFragment_ViewBinding implements Unbinder {
    public AgreeDialogFragment target;

    public View noView;
    public View yesView;

    @UiThread
    public AgreeDialogFragment_ViewBinding(final AgreeDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tvStr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
        target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
        // The raw view is kept here so unbind can detach its listener after the fragment's field
        // has been cleared.
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
        target.yes = Utils.castView(view, R.id.yes, "field 'yes'", TextView.class);
        yesView = view;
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
        AgreeDialogFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStr = null;
        target.no = null;
        target.yes = null;

        noView.setOnClickListener(null);
        noView = null;
        yesView.setOnClickListener(null);
        yesView = null;
    }
}
