/*
 * Connects OrderRefundActivity's view fields to the views in its layout and routes five click
 * targets to its onViewClicked. The constructor fills in the fields and listeners, and unbind
 * undoes both. unbind must run only once, and afterwards the activity's fields are null.
 */
package crazy.flashes.though.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

/** Binds OrderRefundActivity's annotated fields, and sends its clicks to onViewClicked. */
public class OrderRefundActivity_ViewBinding implements Unbinder {
    public OrderRefundActivity target;

    public View[] clickViews;

    @UiThread
    public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source or the view has another type, so
        // the layout and the fields must stay in step.
        target.etStr = Utils.findRequiredViewAsType(source, R.id.et_str, "field 'etStr'", EditText.class);
        target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'ivImage1'", ImageView.class);
        target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'ivImage2'", ImageView.class);
        target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image_3, "field 'ivImage3'", ImageView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // tv_submit is both a bound field and a click target, while v_back is only a click target.
        int[] ids = {R.id.v_back, R.id.tv_submit, R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            // The debouncing listener drops a second click that comes too soon after the first, so
            // one tap cannot submit twice.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRefundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind finds null and throws.
        this.target = null;

        target.etStr = null;
        target.ivImage1 = null;
        target.ivImage2 = null;
        target.ivImage3 = null;
        target.tvSubmit = null;
        target.mRecyclerView = null;
        target.tvAmount = null;
        target.tvCount = null;
        target.mTitle = null;
        target.etName = null;
        // Removing the listeners drops their hold on target, so the views no longer keep the
        // activity reachable.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
