/*
 * Wires ErrorCorrectionActivity to its layout. The constructor finds the title, list, text input
 * and submit views and stores them in the activity's fields, then attaches click handlers to
 * submit and back that both go to onViewClicked. unbind reverses this by nulling the fields and
 * detaching both listeners, and it can run only once.
 */
package crazy.flashes.though.ui.activity.exam.test;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class ErrorCorrectionActivity_ViewBinding implements Unbinder {
    public ErrorCorrectionActivity target;

    /**
     * Kept only so unbind can detach the back button's listener, since the activity has no field
     * for this view.
     */
    public View viewIvBack;

    public View viewTvSubmit;

    @UiThread
    public ErrorCorrectionActivity_ViewBinding(final ErrorCorrectionActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.etStr = Utils.findRequiredViewAsType(source, R.id.et_str, "field 'etStr'", EditText.class);
        // Lookup and cast are split so one reference serves as both the tvSubmit field and a click
        // source. A missing id or a wrong view type fails at bind time with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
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
        ErrorCorrectionActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRecyclerView = null;
        target.etStr = null;
        target.tvSubmit = null;

        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
